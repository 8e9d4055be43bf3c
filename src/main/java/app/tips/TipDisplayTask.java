package app.tips;

import android.app.Activity;
import android.widget.Toast;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import adpool.AdSlot;

import provider.AdProvider;

/**
 * Runs on the main thread for a screen; kind picks the work. 1: the session has ended and the
 * remote config asks for it, so an app-open ad is requested now for the next session. 2 and 3:
 * the last auto backup failed because the Drive storage is full (2) or the sign-in has lapsed
 * (3); the user is told so.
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
            case 2:
                Toast.makeText(activity, R.string.or, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(activity, R.string.oq, Toast.LENGTH_LONG).show();
                return;
            default:
                throw new IllegalArgumentException("TipDisplayTask kind " + kind);
        }
    }
}
