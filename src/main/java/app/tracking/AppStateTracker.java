package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

import lifecycle.ActivityCallbacks;

/**
 * Tells its listeners when the app as a whole comes to the foreground (the first activity resumed
 * after no activity of the app was started) and when it leaves it (the last started activity
 * stopped). Moving between the app's own activities reports nothing.
 */
public final class AppStateTracker implements Application.ActivityLifecycleCallbacks {
    public static final AppStateTracker foregroundActivities = new AppStateTracker();

    public final CopyOnWriteArrayList<ActivityCallbacks> listeners = new CopyOnWriteArrayList<>();
    public boolean registered;
    public int startedCount;
    /** True while the app is in the background, so the next resume is reported as a return. */
    public boolean inBackground = true;

    public final synchronized void addListener(ActivityCallbacks listener) {
        Application application = android.app.ActivityThread.currentApplication();
        if (!registered && application != null) {
            registered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (inBackground) {
            inBackground = false;
            for (ActivityCallbacks listener : listeners) {
                listener.onActivityResumed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A configuration change restarts the activity at once; it is not a trip to the background.
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0 && !activity.isChangingConfigurations() && !inBackground) {
            inBackground = true;
            for (ActivityCallbacks listener : listeners) {
                listener.onActivityPaused(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
