// Stand-in for an obfuscated Google Mobile Ads internal value type.
package com.google.android.gms.internal.ads;

public class zzarn {
}
