// Stand-in for Glide's RequestManager under its obfuscated name: m = glide, n = context,
// j(resId) = load(resId).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class o_2 extends RequestManager {
    public final b_2 m;
    public final Context n;

    public o_2(b_2 glide, Context context) {
        super(glide, context);
        this.m = glide;
        this.n = context;
    }

    public n_2 j(int resourceId) {
        return new n_2(m, this, Drawable.class, n).x(resourceId);
    }
}
