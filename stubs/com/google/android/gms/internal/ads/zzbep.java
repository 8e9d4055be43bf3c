// Stand-in for the obfuscated Google Mobile Ads flag table: every flag off.
package com.google.android.gms.internal.ads;

public final class zzbep {
    public static final zzbeg zzjI = new zzbeg(Boolean.FALSE);
    public static final zzbeg zzjJ = new zzbeg(Integer.valueOf(0));
    public static final zzbeg zzlx = new zzbeg(Boolean.FALSE);

    private zzbep() {
    }
}
