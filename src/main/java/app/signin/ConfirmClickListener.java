package app.signin;

import android.view.View;

import com.dalmelin.notepad.backup.DriveBackupManager;
import com.dalmelin.notepad.backup.DriveBackupTask;

import app.dialog.ThemedDialog;
import app.taskutil.TaskUtils;
import tasks.Task2;
import tasks.TaskThreads;

/**
 * OK of the Drive confirmations. mode 1 (confirmBackup's dialog) runs executeBackup, the restore
 * from the backup at the Drive root. mode 0 (confirmRestore's dialog) uploads the backup to the
 * Drive root (DriveBackupTask 3), reported through TaskResultListener codes 1 and 2.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final DriveBackupActivity activity;
    public final ThemedDialog dialog;
    public final DriveBackupManager manager;
    public final int mode;

    public ConfirmClickListener(DriveBackupActivity activity, ThemedDialog dialog, DriveBackupManager manager, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (mode == 1) {
            activity.executeBackup(manager);
            return;
        }
        Task2 task = TaskUtils.call(new DriveBackupTask(manager, 3), manager.executor);
        task.addOnSuccessListener(TaskThreads.MAIN, new TaskResultListener(activity, 1));
        task.addOnFailureListener(new TaskResultListener(activity, 2));
    }
}
