// Stand-in for the cancelled-state marker of AndroidX's AbstractFuture, renamed into this package.
package futures;

public class CancelledMarker {
}
