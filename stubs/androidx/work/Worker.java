// Stand-in for WorkManager's Worker: holds the application context and parameters; the scheduler
// (or a test) calls doWork on a background thread.
package androidx.work;

import android.content.Context;

import core.WorkResult;

public abstract class Worker {
    private final Context appContext;
    private final WorkerParameters params;

    public Worker(Context appContext, WorkerParameters params) {
        this.appContext = appContext.getApplicationContext();
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final WorkerParameters getWorkerParams() {
        return params;
    }

    public abstract WorkResult doWork();
}
