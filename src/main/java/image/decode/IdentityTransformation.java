/*
 * A Glide transformation that returns the resource unchanged, shared through one INSTANCE.
 */
package image.decode;

import com.bumptech.glide.g_2;

import app.text.Resource;

import java.security.MessageDigest;

import load.Transformation;

public final class IdentityTransformation implements Transformation {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    // Leaves the resource and its dimensions untouched.
    @Override
    public Resource transform(g_2 glideContext, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Contributes no bytes to the digest.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }
}
