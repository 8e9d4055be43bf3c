/*
 * Handles the buttons of the password settings dialog by mode. Mode 0 opens the password screen.
 * Mode 1 asks for confirmation before removing the password. Any other mode removes it. Mode 1
 * builds a second dialog whose confirm button gets a new listener of this class with mode 2, so
 * removal happens only after that second tap. Each branch closes the dialog this listener was
 * built with.
 */
package app.setting;

import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.PasswordHelper;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.password.PasswordActivity;
import com.dalmelin.notepad.password.SecureQuestionActivity;
import com.dalmelin.notepad.setting.SettingActivity;

import app.dialog.ThemedDialog;
import androidx.core.content.ContextCompat;
import prefs.PrefsHelper;
import app.ui.click.DialogDismissListener;

public final class PasswordOptionClickListener implements View.OnClickListener
{
    public final int mode;
    /**
     * The dialog the listener belongs to; every branch dismisses it at the end.
     */
    public final Dialog dialog;
    public final SettingActivity activity;

    public PasswordOptionClickListener(SettingActivity activity, ThemedDialog dialog, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view)
    {
        Dialog dialog = this.dialog;
        SettingActivity activity = this.activity;

        switch (mode) {
            case 0: {
                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                Intent setPasswordIntent = new Intent(activity, PasswordActivity.class);
                // The state extra is 2 (verify the old one first) when a password exists, else 0.
                if (PasswordHelper.hasPassword()) {
                    setPasswordIntent.putExtra("INTENT_EXTRA_STATE", 2);
                } else {
                    setPasswordIntent.putExtra("INTENT_EXTRA_STATE", 0);
                }
                // The activity is started before the dialog is dismissed. Null options mean a
                // default launch.
                ContextCompat.startActivity(activity, setPasswordIntent, null);
                dialog.dismiss();
                break;
            }
            case 1: {
                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                TypedValue typedValue = new TypedValue();
                activity.getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
                int dialogStyle = typedValue.resourceId;
                // A confirmation layout; only its message text is set here.
                View inflate = LayoutInflater.from(activity).inflate(R.layout.ha, null);
                ((TextView) inflate.findViewById(R.id.a5y)).setText(R.string.r4);
                final ThemedDialog themedDialog = new ThemedDialog(activity, dialogStyle);
                themedDialog.setCancelable(true);
                themedDialog.setCanceledOnTouchOutside(true);
                themedDialog.setView(inflate);
                themedDialog.show();
                // Cancel closes only the new confirmation dialog. Confirm gets this class in mode
                // 2 bound to the new dialog, so mode 2's dismiss closes the confirmation and not
                // the original dialog.
                inflate.findViewById(R.id.a3y).setOnClickListener(new DialogDismissListener(themedDialog, 9));
                inflate.findViewById(R.id.a5s).setOnClickListener(new PasswordOptionClickListener(activity, themedDialog, 2));
                // The original dialog closes right away, leaving only the confirmation on screen.
                dialog.dismiss();
                break;
            }
            default: {
                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                // Both stored password entries are overwritten with an empty string, and then the
                // secure questions are cleared.
                PrefsHelper.putString("password_preferences", "encode_password", "");
                PrefsHelper.putString("password_preferences", "encode_pattern_locker_password", "");
                SecureQuestionActivity.clearSecureQuestions(activity);
                // The biometric flag is turned off and the app lock is switched off with the
                // password.
                PrefsHelper.putBoolean("password_preferences", "biometric_enable", false);
                PasswordHelper.setLockEnabled(false);
                // The screen is refreshed only after every stored item has been cleared and the
                // lock turned off.
                activity.showSignedOutState();
                dialog.dismiss();
            }
        }
    }
}
