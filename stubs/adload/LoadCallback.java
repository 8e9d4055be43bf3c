// Stand-in for Google Mobile Ads' ad load callback (renamed into this package).
package adload;

import aderror.LoadError;

public abstract class LoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadError error) {
    }
}
