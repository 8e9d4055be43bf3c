// Stand-in for the ad wrapper's "load failed" runnable (vendor ad library, renamed into this
// package): tells the callback the error code.
package d0;

import z4.AppOpenLoadCallback;

public final class LoadFailureTask implements Runnable {
    public final int errorCode;
    public final int kind;
    public final AppOpenLoadCallback callback;

    public LoadFailureTask(int errorCode, int kind, AppOpenLoadCallback callback) {
        this.errorCode = errorCode;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onLoadFailed(errorCode);
    }
}
