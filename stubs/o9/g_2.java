// Stand-in for Google Mobile Ads' internal logger (GMA internal, shrunk name): logs to Logcat.
package o9;

import android.util.Log;

public final class g_2 {
    public static void d() {
    }

    public static void f(String message) {
        Log.w("Ads", message);
    }
}
