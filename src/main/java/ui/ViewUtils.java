package ui;

import android.view.View;

/**
 * View settings that only newer Android versions have.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Keeps the system's forced dark mode from recolouring a view that draws its own colours. */
    public static void applyApi29Compat(View view) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(false);
        }
    }
}
