// Stand-in for obfuscated Play-services measurement flags: off.
package com.google.android.gms.internal.measurement;

public final class zznk {
    private zznk() {
    }

    public static boolean zzb() {
        return false;
    }
}
