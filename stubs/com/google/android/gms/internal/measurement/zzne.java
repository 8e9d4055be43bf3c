// Stand-in for an obfuscated Play-services measurement flag: off.
package com.google.android.gms.internal.measurement;

public final class zzne {
    private zzne() {
    }

    public static boolean zza() {
        return false;
    }
}
