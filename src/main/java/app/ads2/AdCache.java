/*
 * Holds one loaded ad. loadAd starts a load through b_2.load and keeps its AdLoadListener in
 * callback while the load is pending. The listener fills loadedAd and loadTime when the load
 * succeeds.
 */
package app.ads2;

import android.content.Context;

import app.measurement.tasks.g_2;
import app.measurement.tasks.h_2;

import raltenia.a_2;
import raltenia.b_2;

import adevents.AdCloseCallback;

import appopen.AppOpenAd;
import z4.AppOpenRequest;

public final class AdCache extends AppOpenAd {
    public AdCloseCallback fullScreenCallback;
    private a_2 callback;
    public b_2 loadedAd;

    public static void clearCallback(AdCache ad) {
        ad.callback = null;
    }

    @Override
    public final boolean isExpired() {
        // The limit is 60 * 60 * 1000 = 3,600,000 ms. An ad with loadTime 0 is not expired at
        // exactly 3,600,000 but is at 3,600,001.
        return System.currentTimeMillis() - loadTime > 60 * 60 * 1000;
    }

    @Override
    public final void clear() {
        callback = null;
        loadedAd = null;
        fullScreenCallback = null;
    }

    public final void loadAd(Context context, AppOpenRequest request, CallbackWrapper listener) {
        g_2 config = new g_2(5);
        h_2 builder = new h_2(config);

        // Kept in callback until either listener outcome clears it through clearCallback.
        AdLoadListener callback = new AdLoadListener(this, listener);
        this.callback = callback;

        b_2.load(context, request.adUnitId, builder, callback);
    }
}
