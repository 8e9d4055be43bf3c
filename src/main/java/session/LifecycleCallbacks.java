package session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import state.SessionState;

/**
 * Feeds a SessionState from the activity lifecycle: every resume and pause goes to the activity
 * listeners; the first resume with no session running starts one, and the stop of the last started
 * activity (not for a configuration change) ends it.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final SessionState state;
    public final int kind;

    public LifecycleCallbacks(SessionState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        state.startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        state.resumed = activity;
        if (!state.inSession) {
            state.inSession = true;
            for (ActivityCallbacks callbacks : state.sessionCallbacks) {
                callbacks.onSessionStart(activity);
            }
        }
        for (lifecycle.ActivityCallbacks callbacks : state.activityCallbacks) {
            callbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        state.resumed = null;
        for (lifecycle.ActivityCallbacks callbacks : state.activityCallbacks) {
            callbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (state.startedCount > 0) {
            state.startedCount--;
        }
        if (state.startedCount == 0 && state.inSession && !activity.isChangingConfigurations()) {
            state.inSession = false;
            for (ActivityCallbacks callbacks : state.sessionCallbacks) {
                callbacks.onSessionEnd(activity);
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
