// Stand-in for Google Mobile Ads' InterstitialAd.load: no ad service here, so every load fails with no fill (3).
// It keeps the unit ids it was asked for.
package p9;

import android.content.Context;

import java.util.ArrayList;

import aderror.LoadError;
import adload.LoadCallback;
import c9.h_2;

public final class a_2 {
    public static final ArrayList<String> requested = new ArrayList<>();

    private a_2() {
    }

    public static void load(Context context, String adUnitId, h_2 request, LoadCallback callback) {
        requested.add(adUnitId);
        callback.onAdFailedToLoad(new LoadError(Integer.valueOf(3)));
    }
}
