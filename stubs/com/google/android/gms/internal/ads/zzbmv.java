// Stand-in for Google Mobile Ads' internal native ad loader; it loads nothing here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbmv {
    public final Context context;
    public final zzbmw options;

    public zzbmv(Context context, zzbmw options) {
        this.context = context;
        this.options = options;
    }
}
