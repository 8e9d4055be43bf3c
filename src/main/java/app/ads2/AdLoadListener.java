package app.ads2;

import app.measurement.tasks.n_2;

import raltenia.a_2;
import raltenia.b_2;

import z4.AppOpenLoadCallback;

/**
 * Receives the outcome of a load started by AdCache.loadAd and reports it to the wrapper. Either
 * outcome then drops the cache's reference to this listener.
 */
public final class AdLoadListener extends a_2 {
    public final AdCache cache;
    public final AppOpenLoadCallback listener;

    public AdLoadListener(AdCache ad, CallbackWrapper listener) {
        this.cache = ad;
        this.listener = listener;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public final void onAdFailedToLoad(n_2 error) {
        listener.onLoadFailed(error.a);
        AdCache.clearCallback(cache);
    }

    @Override
    public final void onAdLoaded(Object object) {
        b_2 ad = (b_2) object;
        // The ad and loadTime are stored before the wrapper is notified, so isExpired counts from
        // delivery and a receiver sees a ready ad.
        cache.loadedAd = ad;
        cache.loadTime = System.currentTimeMillis();
        listener.onLoaded(cache);
        AdCache.clearCallback(cache);
    }
}
