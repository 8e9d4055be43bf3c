/*
 * Routes activity resume and pause callbacks to one of several behaviours chosen by the mode given
 * at construction, and casts the shared target to the type that mode expects. Mode 0 posts a
 * delayed task on an IABStrategy's handler when an activity resumes. Mode 1 posts delayed tasks on
 * the active-service handler, mode 2 debounces a backup retry task on pause, and mode 3 hands a
 * task to the secondary executor on pause. Any other mode drives a PasswordLockManager: pause arms
 * a two-minute lock timer, and resume decides whether to show the lock screen.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Handler;

import androidx.activity.PostedRunnable;
import androidx.activity.TimedRunnable;

import active.service.ActiveServiceManager;

import analytics.AnalyticsLogger;

import app.bitmap.TaggedHolder;
import app.init.TaskRunnable;
import app.lifecycle.runnable.BackupModule;
import app.lock.PasswordLockManager;
import app.lock.SplashExitListener;

import checks.Checks;

import com.bumptech.glide.PasswordHelper;
import com.dalmelin.iab.strategy.IABStrategy;
import com.dalmelin.notepad.home.notedetail.WidgetNoteDetailActivity;

import java.util.Objects;

import lifecycle.ActivityCallbacks;

public final class ActivityLifecycleHandler implements ActivityCallbacks {

    /**
     * Values 0 to 3 select fixed branches; every other value falls to the password-lock branch, so
     * target must then be a PasswordLockManager or the cast fails.
     */
    public final int mode;
    public final Object target;

    public ActivityLifecycleHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onActivityResumed(Activity activity) {

        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                Checks.checkParameterNotNull(activity, "activity");
                IABStrategy strategy = (IABStrategy) target;
                Objects.toString(strategy.iabService);
                strategy.mainHandler.postDelayed(new PostedRunnable(strategy, 18), 100L);
                return;
            case 1:
                ActiveServiceManager.getHandlerInstance().getHandler().postDelayed(new TaskRunnable(3), 1000L);
                return;
            case 2:
            case 3:
                break;
            default:
                PasswordLockManager manager = (PasswordLockManager) target;
                boolean eventReceived = manager.eventReceived;
                // Activities implementing SplashExitListener never trigger the lock, and nothing
                // happens while no password is set.
                if (!(activity instanceof SplashExitListener) && PasswordLockManager.isPasswordEnabled()) {
                    // A pending lock request wins over a received event; both flags are cleared so
                    // the next resume starts fresh.
                    if (manager.lockRequested) {
                        manager.lockRequested = false;
                        manager.eventReceived = false;
                        PasswordHelper.showLockScreen(activity);
                    } else if (manager.eventReceived) {
                        manager.eventReceived = false;
                        manager.handler.removeCallbacks(manager.lockRunnable);
                        manager.lockAll();
                    } else {
                        PasswordHelper.showLockScreen(activity);
                        AnalyticsLogger.logEvent("SecurityLockShowed");
                    }
                }
        }
    }


    @Override
    public final void onActivityPaused(Activity activity) {

        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:

                Checks.checkParameterNotNull(activity, "activity");
                return;

            case 1:
                WidgetNoteDetailActivity.pendingNoteId = null;
                ActiveServiceManager.getHandlerInstance().getHandler().postDelayed(new PostedRunnable(this, 20), 1000L);
                return;
            case 2:
                BackupModule module = (BackupModule) target;
                // The retry task is created once and reused, because removeCallbacks only finds
                // the same instance that was posted.
                if (module.retryTask == null) {
                    module.retryTask = new PostedRunnable(this, 22);
                }

                // Removing before reposting restarts the 2000 ms delay on every pause; pauses at 0
                // ms and 1500 ms give a single run at 3500 ms.
                ActiveServiceManager.getHandlerInstance().getHandler().removeCallbacks(module.retryTask);
                ActiveServiceManager.getHandlerInstance().getHandler().postDelayed(module.retryTask, 2000L);
                break;
            case 3:
                TaggedHolder.executeOnSecondary(new PostedRunnable(this, 23));
                break;
            default:


                PasswordLockManager manager = (PasswordLockManager) target;
                Handler handler = manager.handler;
                TimedRunnable lockRunnable = manager.lockRunnable;
                // Each pause cancels the earlier timer and arms a fresh 120000 ms (two-minute)
                // one.
                handler.removeCallbacks(lockRunnable);
                manager.handler.postDelayed(lockRunnable, 120000L);
                manager.locked = !PasswordLockManager.isPasswordEnabled();
                return;
        }
    }
}
