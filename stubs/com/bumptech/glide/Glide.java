// Stand-in for Glide's entry point: a small working replacement. with(context) gives a request
// manager whose builders decode the model (uri, file, path, resource id, bitmap, bytes) with
// BitmapFactory and hand the result to an ImageView or a target.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private static volatile Glide glide;

    public final Context context;

    public Glide(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) glide = new Glide(context);
            }
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }
}
