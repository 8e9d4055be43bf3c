package window;

import android.os.Build;
import android.view.WindowManager;

/**
 * Window settings for full-screen screens.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Lets the screen reach into the display cutout on short edges (API 28+). */
    public static void applyDisplayCutoutMode(WindowManager.LayoutParams attributes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
