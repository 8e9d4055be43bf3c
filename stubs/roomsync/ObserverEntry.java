// Stand-in for Room's ObserverWrapper, renamed into this package.
package roomsync;

public class ObserverEntry {
}
