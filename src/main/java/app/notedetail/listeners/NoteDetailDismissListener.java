/*
 * Reacts to dialogs closing in NoteDetailActivity, with the mode choosing the reaction. Mode 0 may
 * follow with a one-time bottom sheet about a default font style. Mode 1 and the default branch
 * (mode 3 and any other) clear the note's reminder fields, hide the reminder row and show a toast,
 * unless the activity flag for that dialog says it was confirmed. Mode 2 runs a ReminderSetupTask
 * when notifications are enabled. Otherwise it shows a notification prompt whose own dismissal
 * returns here through mode 3.
 */
package app.notedetail.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsLogger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import app.signin.DialogDismissClickListener;
import androidx.core.app.NotificationManagerCompat;

public final class NoteDetailDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final NoteDetailActivity activity;

    public NoteDetailDismissListener(NoteDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                // Offers the default font style dialog once, while no default style has been set
                SharedPreferences sharedPreferences = this.activity.getSharedPreferences("note_detail", Context.MODE_PRIVATE);
                // All three checks must pass: the activity's feature check, the flag
                // "default_font_style_dialog_showed" still false in the "note_detail" preferences,
                // and no "set_default_style" value in the "font_style" preferences. A missing key
                // counts as empty because it defaults to "".
                if (this.activity.featureChecker.isEnabled() && !sharedPreferences.getBoolean("default_font_style_dialog_showed", false) && TextUtils.isEmpty(this.activity.getSharedPreferences("font_style", Context.MODE_PRIVATE).getString("set_default_style", ""))) {
                    BottomSheetDialog bottomSheetDialog2 = new BottomSheetDialog(this.activity);
                    View inflate2 = this.activity.getLayoutInflater().inflate(R.layout.ha, null);
                    ((TextView) inflate2.findViewById(R.id.a5y)).setText(R.string.yw);
                    TextView textView2 = (TextView) inflate2.findViewById(R.id.a5s);
                    textView2.setText(R.string.y6);
                    TextView textView3 = (TextView) inflate2.findViewById(R.id.a3y);
                    textView3.setText(R.string.sz);
                    // MenuClickListener with mode 5 handles the first button, and
                    // DialogDismissClickListener with 16 handles the second. Both are handed this
                    // sheet instance.
                    textView2.setOnClickListener(new MenuClickListener(this.activity, bottomSheetDialog2, 5));
                    textView3.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog2, 16));
                    bottomSheetDialog2.setContentView(inflate2);
                    bottomSheetDialog2.show();
                    // The sheet is expanded right after show(), so it does not open at its
                    // collapsed peek height.
                    bottomSheetDialog2.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    AnalyticsLogger.logEvent("defaultFontStyleDialogShowed");
                    // The flag is written only once the sheet has been shown, so the check above
                    // fails on every later dismissal. apply() saves it asynchronously.
                    sharedPreferences.edit().putBoolean("default_font_style_dialog_showed", true).apply();
                }
                return;
            case 1:
                // The picker was closed without confirming: drop the reminder
                if (!this.activity.reminderPickerConfirmed) {
                    // Both reminder fields on the note are reset together, and the default branch
                    // repeats the same steps.
                    this.activity.note.serverIdText = null;
                    this.activity.note.label = "";
                    // GONE, so the reminder row also stops taking layout space.
                    this.activity.reminderView.setVisibility(View.GONE);
                    this.activity.showToast(R.string.z1);
                }
                return;
            case 2:
                NoteDetailActivity noteDetailActivity = this.activity;
                // The task is built before the permission check but runs only on this path. When
                // notifications are off, the prompt is shown instead and this task is not run.
                ReminderSetupTask reminderSetupTask = new ReminderSetupTask(noteDetailActivity, 9);
                NotepadApplication instance = NotepadApplication.instance;
                // NotificationManagerCompat is queried with the application instance held in
                // NotepadApplication.instance rather than the activity.
                if (NotificationManagerCompat.from(instance).areNotificationsEnabled()) {
                    reminderSetupTask.run();
                    return;
                }
                AnalyticsLogger.logEvent("ReminderNPShow");
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(noteDetailActivity);
                View inflate = noteDetailActivity.getLayoutInflater().inflate(R.layout.ha, null);
                ((TextView) inflate.findViewById(R.id.a5y)).setText(R.string.xw);
                TextView textView = (TextView) inflate.findViewById(R.id.a5s);
                textView.setText(R.string.sw);
                // The second button is hidden, so the prompt offers a single action.
                inflate.findViewById(R.id.a3y).setVisibility(View.GONE);
                textView.setOnClickListener(new MenuClickListener(noteDetailActivity, bottomSheetDialog, 16));
                // Dismissing this prompt comes back here with mode 3. That falls to the default
                // branch, which clears the reminder unless pendingNotificationCheck was set.
                bottomSheetDialog.setOnDismissListener(new NoteDetailDismissListener(noteDetailActivity, 3));
                bottomSheetDialog.setContentView(inflate);
                bottomSheetDialog.show();
                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            default:
                // The notification prompt was closed without confirming: drop the reminder
                if (!this.activity.pendingNotificationCheck) {
                    this.activity.note.serverIdText = null;
                    this.activity.note.label = "";
                    this.activity.reminderView.setVisibility(View.GONE);
                    this.activity.showToast(R.string.z1);
                }
                return;
        }
    }
}
