// Stand-in for a Play-services API client internal (obfuscated name): does nothing.
package com.google.android.gms.common.api.internal;

public class g_2 {
    public void k() {
    }

    public void onConnectionSuspended(int reason) {
    }
}
