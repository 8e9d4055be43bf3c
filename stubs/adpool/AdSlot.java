// Stand-in for the ad wrapper's per-placement ad pool (vendor ad library) renamed into this
// package: the ads loaded for one placement (none here).
package adpool;

import android.content.Context;

import java.util.ArrayList;

public class AdSlot {
    public final ArrayList loadedAds = new ArrayList();

    public void preload(Context context) {
    }
}
