// Stand-in for an obfuscated Google Mobile Ads binder stub: no remote service here.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class zzbvi {
    private zzbvi() {
    }

    public static Object zzb(IBinder binder) {
        return null;
    }
}
