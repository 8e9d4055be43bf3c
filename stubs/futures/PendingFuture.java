// Stand-in for WorkManager's SettableFuture, renamed into this package: completes once with a
// value, from another future, or by cancellation.
package futures;

import java.util.concurrent.CompletableFuture;

import concurrent.ObservableFuture;

public class PendingFuture {
    public Object value;
    private final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object result) {
        value = result;
        return future.complete(result);
    }

    public boolean setFrom(ObservableFuture other) {
        try {
            return set(other.get());
        } catch (Exception e) {
            return future.completeExceptionally(e);
        }
    }

    public boolean cancel(boolean mayInterrupt) {
        value = new CancelledMarker();
        return future.cancel(mayInterrupt);
    }
}
