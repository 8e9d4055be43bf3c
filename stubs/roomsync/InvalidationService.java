// Stand-in for Room's MultiInstanceInvalidationService, renamed into this package.
package roomsync;

public final class InvalidationService {
    public static int instanceCount;

    private InvalidationService() {
    }
}
