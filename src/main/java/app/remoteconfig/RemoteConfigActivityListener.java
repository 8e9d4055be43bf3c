/*
 * Activity callback that posts a BootTask for the application onto the remote config helper's
 * handler, with a 50 ms delay, each time an activity resumes; pausing only checks the argument.
 */
package app.remoteconfig;

import android.app.Activity;
import android.app.Application;

import app.lifecycle.runnable.BootTask;

import checks.Checks;

import com.dalmelin.remote.config.RemoteConfigHelper;

import lifecycle.ActivityCallbacks;

public final class RemoteConfigActivityListener implements ActivityCallbacks {
    public final Application app;
    public final RemoteConfigHelper helper;

    public RemoteConfigActivityListener(RemoteConfigHelper helper, Application application) {
        this.helper = helper;
        this.app = application;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        RemoteConfigHelper remoteConfigHelper = this.helper;
        // Every resume posts a new task, and earlier ones that are still pending are not removed.
        remoteConfigHelper.handler.postDelayed(new BootTask(this.app, 1), 50);
    }
}
