// Stand-in for the ad wrapper's ad request (vendor ad library) renamed into this package (also
// reached as loader.AdInstance and adloader.AdInstance): kind 17 an app-open request, 18 a native preload. No ad network
// is reachable, so a load hears nothing back and the caller's own timeout takes over.
package adrequest;

import android.content.Context;

import adapi.AppOpenLoadCallback;
import appopen.AdLoadJob;

public class AdInstance extends AdLoadJob {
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
    }

    // A native load; the listener is the caller's native ad listener.
    public void load(Context context, Object listener) {
    }

    public void destroy() {
        cancelled = true;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
