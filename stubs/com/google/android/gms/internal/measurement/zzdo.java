// Stand-in for the Play-services measurement initialization parameters (obfuscated).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class zzdo {
    public Bundle zzg;
    public String zze;
}
