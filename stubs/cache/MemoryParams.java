// Stand-in for Glide's MemorySizeCalculator.Builder, renamed into this package.
package cache;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Fields start null; Glide's builder sets them.
 */
public class MemoryParams {
    public Context context;
    public ActivityManager activityManager;
    public DisplayHolder displayHolder;
    public float screenDensity = 4f;

    public static class DisplayHolder {
        public DisplayMetrics displayMetrics;
    }
}
