// Stand-in for Google Mobile Ads' AppOpenAd (shrunk name): no ad network is reachable, so a load
// hears nothing back.
package raltenia;

import android.content.Context;

import app.measurement.tasks.h_2;
import fullscreen.FullScreenAd;

public class b_2 extends FullScreenAd {
    public static void load(Context context, String adUnitId, h_2 request, a_2 callback) {
    }
}
