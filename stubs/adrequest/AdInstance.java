// Stand-in for the ad wrapper's ad request (vendor ad library) renamed into this package (also
// reached as loader.AdInstance and adloader.AdInstance): kind 17 an app-open request, 18 a native
// preload. No ad network is reachable, so a load answers "no fill" (3) to its callback on the main
// thread, unless the request was cancelled first; a preload without a callback hears nothing.
package adrequest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adapi.AppOpenLoadCallback;
import appopen.AdLoadJob;

public class AdInstance extends AdLoadJob {
    public static final int NO_FILL = 3;

    public final Object owner;
    public final String placement;
    public final int kind;
    public boolean cancelled;

    public AdInstance(Object owner, String placement, int kind) {
        this.owner = owner;
        this.placement = placement;
        this.kind = kind;
    }

    public void load(Context context) {
    }

    public void load(Context context, AppOpenLoadCallback callback) {
        answer(() -> callback.onAppOpenFailed(NO_FILL));
    }

    // A native load; the listener is the caller's native ad listener.
    public void load(Context context, Object listener) {
        answer(() -> ((ads.NativeAdListener) listener).onError(NO_FILL));
    }

    private void answer(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled) {
                failure.run();
            }
        });
    }

    public void destroy() {
        cancelled = true;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
