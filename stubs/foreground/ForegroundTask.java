// Stand-in for WorkManager's WorkForegroundRunnable, renamed into this package.
package foreground;

import concurrent.ObservableFuture;
import futures.PendingFuture;

public class ForegroundTask {
    public final PendingFuture future = new PendingFuture();
    public Worker worker;

    public interface Worker {
        ObservableFuture getForegroundInfoAsync();
    }
}
