// Stand-in for UMP's internal main-thread check (consent_sdk zzcr).
package com.google.android.gms.internal.consent_sdk;

public final class zzcr {
    public static void zza() {
    }
}
