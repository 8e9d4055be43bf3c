// Stand-in for WorkManager's constraint-tracking worker: only the lock, the unmet flag and the
// result future that residue code reads (obfuscated names r, s, t).
package androidx.work.impl.workers;

import futures.PendingFuture;

public class ConstraintTrackingWorker {
    public final Object r = new Object();
    public boolean s;
    public PendingFuture t = new PendingFuture();
}
