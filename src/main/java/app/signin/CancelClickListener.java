package app.signin;

import android.view.View;

import com.dalmelin.notepad.backup.BackupActivity;

import app.dialog.ThemedDialog;

/**
 * Second button of the Drive dialogs. mode 0 cancels confirmRestore's dialog and mode 1
 * confirmBackup's: each clears the flag its dialog set and, on the backup screen, hides the
 * progress its start hook showed. mode 2 is the OK of the account prompt: it signs out.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final DriveBackupActivity activity;
    public final ThemedDialog dialog;
    public final int mode;

    public CancelClickListener(DriveBackupActivity activity, ThemedDialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        DriveBackupActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.restoreRequested = false;
                if (activity instanceof BackupActivity) {
                    ((BackupActivity) activity).backupProgress.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                activity.backupRunning = false;
                if (activity instanceof BackupActivity) {
                    ((BackupActivity) activity).restoreProgress.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                activity.signOut2();
                break;
        }
    }
}
