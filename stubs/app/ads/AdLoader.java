// Stand-in for the ad library's loader, renamed into this package: no ad SDK runs here, so
// nothing is loaded.
package app.ads;

import android.content.Context;

public class AdLoader {
    public void startLoading(Context context) {
    }
}
