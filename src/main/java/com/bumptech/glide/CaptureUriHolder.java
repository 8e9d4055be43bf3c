package com.bumptech.glide;

import android.net.Uri;

/**
 * The uri a camera app was last asked to write a photo or video to.
 */
public final class CaptureUriHolder {
    public static Uri uri;

    private CaptureUriHolder() {
    }
}
