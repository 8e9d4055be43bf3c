// Stand-in for WorkManager's WorkerWrapper, renamed into this package: its result future only.
package workimpl;

import futures.PendingFuture;

public class WorkerRunner {
    public final PendingFuture resultFuture = new PendingFuture();
}
