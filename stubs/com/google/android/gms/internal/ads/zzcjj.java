// Stand-in for a Google Mobile Ads internal context provider; it provides nothing here.
package com.google.android.gms.internal.ads;

public class zzcjj implements zzhlg {
    @Override
    public Object zzb() {
        return null;
    }
}
