package app.tips;

import android.app.Activity;

import adpool.AdSlot;

import provider.AdProvider;

/**
 * Runs on the main thread for a screen; kind picks the work. 1: the session has ended and the
 * remote config asks for it, so an app-open ad is requested now for the next session.
 */
public final class TipDisplayTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public TipDisplayTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                AdSlot slot = AdProvider.getInstance().slots.get("AppOpenSession");
                if (slot != null) {
                    slot.preload(activity.getApplicationContext());
                }
                return;
            }
            default:
                throw new IllegalArgumentException("TipDisplayTask kind " + kind);
        }
    }
}
