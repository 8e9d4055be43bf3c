// Stand-in for Google Mobile Ads' AppOpenAd.AppOpenAdLoadCallback (shrunk name).
package raltenia;

import app.measurement.tasks.n_2;

public abstract class a_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(n_2 error) {
    }
}
