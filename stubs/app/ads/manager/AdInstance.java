// Stand-in for an ad of the ad library, renamed into this package: nothing is loaded or shown.
package app.ads.manager;

import android.content.Context;

public class AdInstance {
    public void preload(Context context) {
    }

    public void close() {
    }
}
