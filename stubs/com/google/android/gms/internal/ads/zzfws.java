// Stand-in for an obfuscated Google Mobile Ads overlay event listener interface.
package com.google.android.gms.internal.ads;

public interface zzfws {
    void zza(zzfwr event);
}
