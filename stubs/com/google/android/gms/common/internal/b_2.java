// Stand-in for the Play-services client connection callbacks interface (obfuscated name).
package com.google.android.gms.common.internal;

import android.os.Bundle;

public interface b_2 {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int reason);
}
