// Stand-in for Glide's BitmapPool interface, renamed into this package.
package bitmappool;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void release(Bitmap bitmap);
}
