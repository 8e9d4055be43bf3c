package session;

import android.app.Activity;

/**
 * Told when a session starts (the app comes to the foreground: the first activity resumed while
 * none was started) and when it ends (the last started activity stopped).
 */
public interface ActivityCallbacks {
    void onSessionStart(Activity activity);

    void onSessionEnd(Activity activity);
}
