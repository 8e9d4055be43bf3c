package lifecycle;

import android.app.Activity;

/**
 * Resume and pause callback handed to the app's activity trackers.
 */
public interface ActivityCallbacks {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
