// Stand-in for an obfuscated Google Mobile Ads internal flag.
package com.google.android.gms.internal.ads;

public class zzbeg {
    public final Object defaultValue;

    public zzbeg(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
