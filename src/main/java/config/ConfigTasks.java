package config;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import theme.FileUtils;

/**
 * Shared static helpers (merged); here the drawable-to-bitmap helper of the views.
 */
public final class ConfigTasks {

    private ConfigTasks() {
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return FileUtils.drawableToBitmap(drawable);
    }
}
