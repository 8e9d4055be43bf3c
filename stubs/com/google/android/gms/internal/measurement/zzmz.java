// Stand-in for obfuscated Play-services measurement flags: off.
package com.google.android.gms.internal.measurement;

public final class zzmz {
    private zzmz() {
    }

    public static boolean zza() {
        return false;
    }

    public static boolean zzy() {
        return false;
    }
}
