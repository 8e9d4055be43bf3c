/*
 * Handles clicks on the rate dialog's two buttons. Action 0 just closes the dialog. Any other
 * action acts on the star rating the dialog holds: it pulses the dialog when no star is set, and
 * handles ratings 1 to 4 with a stored flag, a toast and the feedback dialog. Higher ratings are
 * only logged before the dialog closes.
 */
package ratedialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;

import prefs.PrefsHelper;

import analytics.AnalyticsLogger;

import animation.PulseUpdateListener;

public final class RateActionListener implements View.OnClickListener {
    /**
     * 0 dismisses and any other value runs the rating branch; RateDialog passes 0 and 1.
     */
    public final int action;
    public final RateDialog rateDialog;

    public RateActionListener(RateDialog rateDialog, int action) {
        this.action = action;
        this.rateDialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        RateDialog rateDialog = this.rateDialog;
        switch (this.action) {
            case 0:
                rateDialog.dismiss();
                return;
            default:
                int rating = rateDialog.rating;
                if (rating <= 0) {
                    // No star chosen yet: pulse the dialog as a hint
                    ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 1.08f, 1.0f);
                    animator.setDuration(918L);
                    animator.addUpdateListener(new PulseUpdateListener(rateDialog, 4));
                    animator.start();
                } else if (rating < 5) {
                    // Stored in the note_home preferences so that a rating of 1 to 4 is remembered
                    // as already rated.
                    PrefsHelper.putBoolean("note_home", "note_home_have_rate", true);
                    Toast.makeText(rateDialog.getContext().getApplicationContext(), R.string.xp, Toast.LENGTH_LONG).show();
                    Context context = rateDialog.context;
                    // Only a HomeActivity host gets the feedback dialog; other hosts see just the
                    // toast.
                    if (context instanceof HomeActivity) {
                        ((HomeActivity) context).showFeedbackDialog();
                    }
                    AnalyticsLogger.logEventWithParam("RateAlert", "RateStarClick", String.valueOf(rateDialog.rating));
                    rateDialog.dismiss();
                } else {
                    // Ratings of 5 or more skip the flag, the toast and the feedback dialog.
                    AnalyticsLogger.logEventWithParam("RateAlert", "RateStarClick", String.valueOf(rating));
                    rateDialog.dismiss();
                }
        }
    }
}
