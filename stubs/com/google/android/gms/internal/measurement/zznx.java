// Stand-in for obfuscated Play-services measurement flags: off.
package com.google.android.gms.internal.measurement;

public final class zznx {
    private zznx() {
    }

    public static boolean zza() {
        return false;
    }
}
