// Stand-in for a Google Mobile Ads internal config provider; it provides nothing here.
package com.google.android.gms.internal.ads;

public class zzcjv implements zzhlg {
    @Override
    public Object zzb() {
        return null;
    }
}
