// Stand-in for Glide's entry point under its obfuscated name: e(context) = with(context).
package com.bumptech.glide;

import android.content.Context;

public class b_2 extends Glide {
    private static volatile b_2 instance;

    public b_2(Context context) {
        super(context);
    }

    public static o_2 e(Context context) {
        if (instance == null) {
            synchronized (b_2.class) {
                if (instance == null) instance = new b_2(context);
            }
        }
        return new o_2(instance, context);
    }
}
