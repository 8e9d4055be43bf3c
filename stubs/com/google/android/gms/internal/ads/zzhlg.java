// Stand-in for a Google Mobile Ads internal provider interface (dagger Provider).
package com.google.android.gms.internal.ads;

public interface zzhlg {
    Object zzb();
}
