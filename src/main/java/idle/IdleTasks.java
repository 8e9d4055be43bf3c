package idle;

import app.tracking.AppStateTracker;

import lifecycle.ActivityCallbacks;

/**
 * Work that runs when the app goes idle: each listener's pause is called when the app leaves the
 * foreground, its resume when the app comes back.
 */
public final class IdleTasks {
    public static final IdleTasks INSTANCE = new IdleTasks();

    public final void add(ActivityCallbacks callbacks) {
        AppStateTracker.foregroundActivities.addListener(callbacks);
    }
}
