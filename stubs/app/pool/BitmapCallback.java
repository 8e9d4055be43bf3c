// Stand-in for Glide's BitmapPool interface, renamed into this package.
package app.pool;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void release(Bitmap bitmap);
}
