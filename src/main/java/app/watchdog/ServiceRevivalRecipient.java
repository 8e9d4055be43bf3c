/*
 * Reacts to the death of a bound binder by scheduling a restart on one of three service-side
 * objects, picked by kind: 0 for a CompanionService, 1 for an ActiveService, and any other value
 * for an ActiveStartProvider. Each branch compares the time since that object's last bind with the
 * restart delay from the shared session config to choose the delay.
 */
package app.watchdog;

import activeconfig.AppSessionConfigHolder;

import android.content.ComponentCallbacks2;
import android.os.Handler;
import android.os.IBinder;

import androidx.activity.PostedRunnable;

import com.dalmelin.active.companion.CompanionService;
import com.dalmelin.active.impl.ActiveService;
import com.dalmelin.active.start.ActiveStartProvider;

public final class ServiceRevivalRecipient implements IBinder.DeathRecipient {
    public final ComponentCallbacks2 target;
    /**
     * Must match the target's class; a mismatch makes the cast in binderDied throw
     * ClassCastException.
     */
    public final int kind;

    public ServiceRevivalRecipient(ComponentCallbacks2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Restarts right away when the last bind is older than the configured delay, else after the delay.
    @Override
    public final void binderDied() {
        int kind = this.kind;
        ComponentCallbacks2 callbacks = this.target;
        switch (kind) {
            case 0:
                CompanionService companionService = (CompanionService) callbacks;
                int companionFlags = CompanionService.DEFAULT_FLAGS;
                companionService.getClass();
                long companionDelay = AppSessionConfigHolder.getConfig().restartDelay;
                long sinceBind = System.currentTimeMillis() - companionService.lastBindTime;
                Handler handler = companionService.mainHandler;
                // Example: with a 5000 ms delay, a bind 2000 ms ago gives a 5000 ms wait and a
                // bind 8000 ms ago gives an immediate post; an elapsed time equal to the delay
                // still waits.
                if (sinceBind <= companionDelay) {
                    // All pending callbacks and messages on the main handler are cleared first, so
                    // repeated deaths leave a single restart runnable queued, though any other
                    // pending work on that handler is dropped too.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new PostedRunnable(companionService, 9), companionDelay);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new PostedRunnable(companionService, 9), 0L);
                }
                return;
            case 1:
                ActiveService activeService = (ActiveService) callbacks;
                int serviceFlags = ActiveService.DEFAULT_FLAGS;
                activeService.getClass();
                long serviceDelay = AppSessionConfigHolder.getConfig().restartDelay;
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - activeService.lastBindTime <= serviceDelay) {
                    // Unlike the companion branch, this hands the delay to scheduleCheck and
                    // clears no handler itself.
                    activeService.scheduleCheck(serviceDelay);
                    return;
                } else {
                    activeService.scheduleCheck(0L);
                    return;
                }
            default:
                ActiveStartProvider activeStartProvider = (ActiveStartProvider) callbacks;
                int providerFlags = ActiveStartProvider.DEFAULT_FLAGS;
                activeStartProvider.getClass();
                long providerDelay = AppSessionConfigHolder.getConfig().restartDelay;
                long now = System.currentTimeMillis();
                if (now - activeStartProvider.lastBindTime <= providerDelay) {
                    activeStartProvider.scheduleStart(providerDelay);
                    return;
                } else {
                    activeStartProvider.scheduleStart(0L);
                    return;
                }
        }
    }
}
