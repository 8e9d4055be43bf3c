/*
 * Routes the buttons of the sync-data screen by mode. 0 closes the activity, 1 calls
 * requireSignedIn, 2 starts an upload with a SyncUploadCallback, and any other mode leads to a
 * download. When the note database holds at least one note, a confirmation dialog is shown first
 * and its confirm button is given a DialogActionListener. With no notes the download starts at
 * once with a StreamDecoder.
 */
package app.setting;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.setting.SyncDataActivity;

import app.dialog.ThemedDialog;
import app.media.StreamDecoder;
import app.ui.click.DialogActionListener;
import app.ui.click.DialogDismissListener;
import db.AppDefaults;
import db.NoteDatabase;

public final class SyncDataClickListener implements View.OnClickListener
{
    public final SyncDataActivity activity;
    /**
     * 0 close, 1 sign-in check, 2 upload, any other value download.
     */
    public final int mode;

    public SyncDataClickListener(SyncDataActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public final void onClick(View view)
    {
        switch (mode) {
            case 0: {
                int flags = SyncDataActivity.DEFAULT_FLAGS;
                activity.finish();
                break;
            }
            case 1: {
                int flags = SyncDataActivity.DEFAULT_FLAGS;
                activity.requireSignedIn();
                break;
            }
            case 2: {
                int flags = SyncDataActivity.DEFAULT_FLAGS;
                activity.getClass();
                activity.startUpload(new SyncUploadCallback(activity));
                break;
            }
            default: {
                int flags = SyncDataActivity.DEFAULT_FLAGS;
                activity.getClass();
                int none = NoteDatabase.NONE;
                // The note count decides: with 0 notes the download begins directly, and with 3
                // notes the user is asked first.
                if (AppDefaults.noteDatabase.countNotes() > 0)
                {
                    TypedValue tv = new TypedValue();
                    activity.getTheme().resolveAttribute(R.attr.a4v, tv, true);
                    int theme = tv.resourceId;
                    View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.hb, null);
                    TextView dialogTitle = (TextView) dialogLayout.findViewById(R.id.any);
                    dialogTitle.setText(R.string.z5);
                    TextView dialogMessage = (TextView) dialogLayout.findViewById(R.id.a5y);
                    dialogMessage.setText(R.string.a2d);
                    TextView confirmButton = (TextView) dialogLayout.findViewById(R.id.a5s);
                    confirmButton.setText(android.R.string.ok);
                    TextView cancelButton = (TextView) dialogLayout.findViewById(R.id.a3y);
                    cancelButton.setText(android.R.string.cancel);
                    ThemedDialog signOutConfirmDialog = new ThemedDialog(activity, theme);
                    // Not cancelable, so neither back nor a touch outside closes it; only its two
                    // buttons respond.
                    signOutConfirmDialog.setCancelable(false);
                    signOutConfirmDialog.setView(dialogLayout);
                    signOutConfirmDialog.show();
                    // Confirm is handed to DialogActionListener with the activity and this dialog;
                    // cancel only dismisses the dialog.
                    confirmButton.setOnClickListener(new DialogActionListener(12, activity, signOutConfirmDialog));
                    cancelButton.setOnClickListener(new DialogDismissListener(signOutConfirmDialog, 10));
                    // The branch ends here with the dialog open, without starting the download
                    // below.
                    break;
                }

                // Reached only when the database holds no notes.
                activity.startDownload(new StreamDecoder(activity, 11));
                break;
            }
        }
    }
}
