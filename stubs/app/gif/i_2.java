// Stand-in for Glide's GifOptions under an obfuscated name: b = DISABLE_ANIMATION.
package app.gif;

public final class i_2 {
    public static final Object b = "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation";

    private i_2() {
    }
}
