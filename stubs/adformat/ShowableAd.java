// Stand-in for the ad wrapper's full-screen ad that can be shown (vendor ad library) renamed into
// this package.
package adformat;

import android.app.Activity;

public abstract class ShowableAd {
    public abstract void show(Activity activity);
}
