// Stand-in for an obfuscated Google Mobile Ads error reporter: reports nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbwj {
    private static final zzbwj INSTANCE = new zzbwj();

    public static zzbwj zza(Context context) {
        return INSTANCE;
    }

    public void zzh(Throwable th, String where) {
    }
}
