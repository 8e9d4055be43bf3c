/*
 * Runs one of two dismiss actions, chosen by mode. Mode 0 closes the AdInstance held in target.
 * Any other mode treats target as a SubscriptionActivity and sets fixed system UI visibility flags
 * on its window's decor view.
 */
package app.listener;

import android.content.DialogInterface;

import app.ads.manager.AdInstance;

import com.dalmelin.notepad.iab.SubscriptionActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final Object target;
    public final int mode;

    public DismissListener(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    public void onDismiss(final DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                ((AdInstance)this.target).close();
                break;
            }
            default: {
                // target must match the mode's type, or this cast throws ClassCastException.
                final SubscriptionActivity subscriptionActivity = (SubscriptionActivity)this.target;
                final int source_NONE = SubscriptionActivity.SOURCE_NONE;
                subscriptionActivity.getWindow().getDecorView().setSystemUiVisibility(1028);
                break;
            }
        }
    }
}
