// Stand-in for Glide's RequestBuilder under its obfuscated name: x = load, n = transform,
// y = transition, d = diskCacheStrategy, v = into(ImageView).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public class n_2 extends RequestBuilder {
    public n_2(b_2 glide, o_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public n_2 x(Object model) {
        load(model);
        return this;
    }

    public n_2 n(Object transformation) {
        transform(transformation);
        return this;
    }

    public n_2 y(Object transitionOptions) {
        transition(transitionOptions);
        return this;
    }

    public n_2 d(Object strategy) {
        diskCacheStrategy(strategy);
        return this;
    }

    public void v(ImageView view) {
        into(view);
    }
}
