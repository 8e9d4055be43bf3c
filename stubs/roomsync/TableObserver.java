// Stand-in for Room's InvalidationTracker.Observer, renamed into this package.
package roomsync;

public class TableObserver {
}
