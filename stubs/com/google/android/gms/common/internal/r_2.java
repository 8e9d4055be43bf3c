// Stand-in for the Play-services result-converter interface under an obfuscated name.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.s_2;

public interface r_2 {
    Object e(s_2 result);
}
