// Stand-in for Glide's BitmapResource under an obfuscated name.
package d4;

import android.graphics.Bitmap;

import x3.c_2;

public class d_2 {
    public final Bitmap bitmap;
    public final c_2 pool;

    public d_2(Bitmap bitmap, c_2 pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }
}
