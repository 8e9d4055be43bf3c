// Stand-in for the ad wrapper's app-open load callback (vendor ad library, shrunk package).
package z4;

import appopen.AppOpenAd;

public interface AppOpenLoadCallback {
    void onLoaded(AppOpenAd ad);

    void onLoadFailed(int errorCode);
}
