// Stand-in for an obfuscated Google Mobile Ads internal future: ignores what it is given.
package com.google.android.gms.internal.ads;

public class zzccn {
    public void zzd(Object value) {
    }
}
