// Stand-in for an obfuscated Google Mobile Ads overlay event.
package com.google.android.gms.internal.ads;

public class zzfwr {
    public int zza() {
        return 0;
    }

    public String zzb() {
        return null;
    }
}
