// Stand-in for the Drive sync exception type, renamed into this package.
package sync;

public class SyncException extends Exception {
    public SyncException() {
    }

    public SyncException(String message) {
        super(message);
    }
}
