// Stand-in for Play Billing's internal precondition check (play_billing zzaa).
package com.google.android.gms.internal.play_billing;

public final class zzaa {
    public static void zzc(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
