// Stand-in for Google Mobile Ads' internal native ad options.
package com.google.android.gms.internal.ads;

public class zzbmw {
}
