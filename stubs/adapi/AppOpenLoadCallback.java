// Stand-in for the ad wrapper's public app-open load callback (vendor ad library) renamed into
// this package.
package adapi;

import appopen.AppOpenAd;

public interface AppOpenLoadCallback {
    void onAppOpenLoaded(AppOpenAd ad);

    void onAppOpenFailed(int errorCode);
}
