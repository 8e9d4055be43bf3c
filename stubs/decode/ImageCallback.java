// Stand-in for Glide's Downsampler decode callbacks interface, renamed into this package.
package decode;

import android.graphics.Bitmap;

import bitmappool.BitmapCallback;

public interface ImageCallback {
    void rethrowPendingError(Bitmap bitmap, BitmapCallback callback);

    void resetCounter();
}
