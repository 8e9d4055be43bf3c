/*
 * Runs one of two steps for RateDialog. Step 0 pulses the five stars in sequence. Any other step
 * stores a store-visit flag, opens the store page, shows a toast, logs the click and dismisses the
 * dialog.
 */
package ratedialog;

import android.widget.Toast;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import prefs.PrefsHelper;

import analytics.AnalyticsLogger;

public final class RateStarsRunnable implements Runnable {
    public final int step;
    public final RateDialog rateDialog;

    public RateStarsRunnable(RateDialog rateDialog, int step) {
        this.step = step;
        this.rateDialog = rateDialog;
    }

    @Override
    public final void run() {
        RateDialog rateDialog = this.rateDialog;
        switch (this.step) {
            case 0:
                // Staggered pulse over the five stars
                RateDialog.animateStar(rateDialog.star1, 0L);
                // Each star starts 135 ms after the previous one, so star5 starts at 540 ms and
                // its 916 ms pulse ends at 1456 ms.
                RateDialog.animateStar(rateDialog.star2, 135L);
                RateDialog.animateStar(rateDialog.star3, 270L);
                RateDialog.animateStar(rateDialog.star4, 405L);
                RateDialog.animateStar(rateDialog.star5, 540L);
                return;
            default:
                PrefsHelper.putBoolean("note_home", "note_home_have_jump_to_google_play", true);
                com.bumptech.glide.d_2.openStorePage(rateDialog.getContext());
                Toast.makeText(rateDialog.getContext().getApplicationContext(), R.string.xo, Toast.LENGTH_LONG).show();
                AnalyticsLogger.logEvent("Rate5StarClicked");
                rateDialog.dismiss();
        }
    }
}
