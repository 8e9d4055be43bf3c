/*
 * Click handler for the two buttons of the close-confirm screen, told apart by mode. Mode 0 logs a
 * not-now event and finishes the activity. Any other mode posts a deferred task through
 * ActiveServiceManager, logs a turn-off event, then finishes.
 */
package app.notes.toggle;

import android.app.Activity;
import android.view.View;

import active.service.ActiveServiceManager;

import analytics.AnalyticsLogger;

import app.tasks.DeferredTask;

import com.dalmelin.notepad.toggle.ToggleCloseConfirmActivity;

public final class ToggleCloseClickListener implements View.OnClickListener {
    public final int mode;

    public final ToggleCloseConfirmActivity activity;

    public ToggleCloseClickListener(ToggleCloseConfirmActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                AnalyticsLogger.logEvent("ToggleCloseNotNowClick");
                activity.finish();
                return;
            default:
                ActiveServiceManager.postToHandler(new DeferredTask(6, activity, false));
                AnalyticsLogger.logEvent("ToggleCloseTurnOffClick");
                activity.finish();
                return;
        }
    }
}
