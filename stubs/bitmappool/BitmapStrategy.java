// Stand-in for Glide's bitmap pool strategy interface (LruPoolStrategy), renamed into this package.
package bitmappool;

import android.graphics.Bitmap;

public interface BitmapStrategy {
    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    void releaseBitmap(Bitmap bitmap);

    Bitmap removeLastBitmap();

    String describeBitmapOf(Bitmap bitmap);

    String describeBitmapKey(int width, int height, Bitmap.Config config);

    int getByteSize(Bitmap bitmap);
}
