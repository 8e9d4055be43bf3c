// Stand-in for an obfuscated Google Mobile Ads future-callback interface.
package com.google.android.gms.internal.ads;

public interface zzgfp {
    void zzb(Object result);

    void zza(Throwable th);
}
