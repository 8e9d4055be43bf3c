// Stand-in for Google Mobile Ads' InterstitialAd.load: no ad service here, so every load fails with no fill (3).
package p9;

import android.content.Context;

import aderror.LoadError;
import adload.LoadCallback;
import c9.h_2;

public final class a_2 {
    private a_2() {
    }

    public static void load(Context context, String adUnitId, h_2 request, LoadCallback callback) {
        callback.onAdFailedToLoad(new LoadError(Integer.valueOf(3)));
    }
}
