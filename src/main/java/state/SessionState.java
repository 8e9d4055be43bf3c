package state;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's session: whether its lifecycle callbacks are registered, how many activities are
 * started, whether a session is running, and who listens.
 */
public final class SessionState {
    public boolean active;
    public int startedCount;
    public boolean inSession;
    /** The activity resumed now, if any. */
    public android.app.Activity resumed;
    public final CopyOnWriteArrayList<session.ActivityCallbacks> sessionCallbacks = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<lifecycle.ActivityCallbacks> activityCallbacks = new CopyOnWriteArrayList<>();
}
