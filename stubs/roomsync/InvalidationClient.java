// Stand-in for Room's MultiInstanceInvalidationClient, renamed into this package.
package roomsync;

public class InvalidationClient {
    public TableTracker tracker = new TableTracker();
}
