// Stand-in for an obfuscated Google Mobile Ads internal callback interface.
package com.google.android.gms.internal.ads;

public interface zzari {
    void zza(zzarn value);
}
