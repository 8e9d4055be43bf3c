// Stand-in for the ad library's manager, renamed into this package: no ad SDK runs here, so
// initialising does nothing.
package app.ads.manager;

import android.content.Context;

public class AdManager {
    public void initialize(Context context) {
    }
}
