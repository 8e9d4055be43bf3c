package activities;

import app.tracking.AppStateTracker;

import lifecycle.ActivityCallbacks;

/**
 * Listeners told when the app as a whole comes to the foreground (resumed) and leaves it
 * (paused).
 */
public final class ActivityRegistry {
    public static final ActivityRegistry instance = new ActivityRegistry();

    public final void register(ActivityCallbacks callbacks) {
        AppStateTracker.foregroundActivities.addListener(callbacks);
    }
}
