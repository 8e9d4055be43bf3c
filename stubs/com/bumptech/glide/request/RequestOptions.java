// Stand-in for Glide's RequestOptions: the decode type and centre-crop only.
package com.bumptech.glide.request;

public class RequestOptions {
    public Class<?> decodeClass;
    public boolean centerCrop;

    public static RequestOptions decodeTypeOf(Class<?> resourceClass) {
        RequestOptions o = new RequestOptions();
        o.decodeClass = resourceClass;
        return o;
    }

    public RequestOptions centerCrop() {
        centerCrop = true;
        return this;
    }
}
