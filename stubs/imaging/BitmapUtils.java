// Stand-in for Glide's Util, renamed into this package: byte size of a bitmap and the main-thread
// handler.
package imaging;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class BitmapUtils {
    private static volatile Handler mainHandler;

    private BitmapUtils() {
    }

    public static int byteSizeOf(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }

    public static Handler mainHandler() {
        if (mainHandler == null) {
            synchronized (BitmapUtils.class) {
                if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }
}
