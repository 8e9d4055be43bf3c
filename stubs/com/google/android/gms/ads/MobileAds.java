// Stand-in for Google Mobile Ads' MobileAds (shrunk member names: a initialize, b setAppMuted,
// c setAppVolume). No ad SDK runs here; initialize never reports completion.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void a(Context context, Object listener) {
    }

    public static void b(boolean muted) {
    }

    public static void c(float volume) {
    }
}
