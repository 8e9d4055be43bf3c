// Stand-in for Google Mobile Ads' MobileAds (shrunk member names: a initialize, b setAppMuted,
// c setAppVolume). No ad network is reachable, but the SDK's start itself completes: as the SDK
// does, initialize tells its listener once, on the main thread, that the start is done.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import proxy.InitCompleteListener;

public final class MobileAds {
    public static void a(Context context, InitCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void b(boolean muted) {
    }

    public static void c(float volume) {
    }
}
