/*
 * Handles clicks for several PasswordActivity buttons, with the action fixed at construction
 * choosing the response. The choices are flipping setup mode and redrawing, closing the screen,
 * turning the lock on before closing, or opening SecureQuestionActivity for a result. Any other
 * action dismisses the activity's dialog, clears the saved security questions and then shows the
 * recovery dialog. No state is kept beyond the activity reference and the action code.
 */
package app.lock;

import android.content.Intent;
import android.view.View;

import com.dalmelin.notepad.password.PasswordActivity;
import com.dalmelin.notepad.password.SecureQuestionActivity;

import app.compat.ActivityCompatState;
import androidx.core.app.ActivityCompat;

public final class PasswordClickListener implements View.OnClickListener {
    public final int action;
    public final PasswordActivity activity;

    public PasswordClickListener(PasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        PasswordActivity activity = this.activity;
        int defaultState;
        switch (i) {
            case 0:
                // XOR with true flips setupMode. Both temp lists are cleared so nothing collected
                // in the old mode carries over, then the UI is redrawn for the current loginMode.
                activity.setupMode ^= true;
                activity.tempViews.clear();
                activity.tempItems.clear();
                activity.updateUiForState(activity.loginMode);
                return;
            case 1:
                defaultState = PasswordActivity.DEFAULT_STATE;
                activity.finish();
                return;
            case 2:
                defaultState = PasswordActivity.DEFAULT_STATE;
                // Unlike cases 1 and 3, this turns the lock on through PasswordHelper before
                // closing.
                com.bumptech.glide.PasswordHelper.setLockEnabled(true);
                activity.finish();
                return;
            case 3:
                defaultState = PasswordActivity.DEFAULT_STATE;
                activity.finish();
                return;
            case 4:
                defaultState = PasswordActivity.DEFAULT_STATE;
                Intent intent = new Intent(activity, SecureQuestionActivity.class);
                // extra_function 2 selects the mode SecureQuestionActivity opens in, and request
                // code 10010 tags the result that comes back to this activity.
                intent.putExtra("extra_function", 2);
                int version = ActivityCompatState.version;
                ActivityCompat.startActivityForResult(activity, intent, 10010, null);
                return;
            default:
                activity.dialog.dismiss();
                // Saved questions are cleared before the recovery dialog appears, so that dialog
                // starts from an empty set.
                SecureQuestionActivity.clearSecureQuestions(activity);
                activity.showRecoveryDialog();
                return;
        }
    }
}
