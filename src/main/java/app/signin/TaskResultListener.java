/*
 * Pairs of codes split one Drive operation into a success outcome (odd) and a failure outcome
 * (even), so callers build one instance per outcome and register it on the matching listener slot.
 * Both methods first reset the activity flag for that operation, then call its stored
 * BackupCallback2 if one is set.
 */
package app.signin;

import com.dalmelin.notepad.backup.BackupCallback2;

import tasks.FailureListener;
import tasks.SuccessListener;

/**
 * Outcome of a Drive task or of sign-out. code 0 is sign-out; 1/2 the Drive backup started from
 * the restore-flagged confirmation; 3/4 upload; 5/6 download; 7/8 the restore run by
 * executeBackup. Each clears its running flag and hands the outcome to the callback its
 * operation stored.
 */
public final class TaskResultListener implements SuccessListener<Object>, FailureListener {
    public final DriveBackupActivity activity;
    public final int code;

    public TaskResultListener(DriveBackupActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onSuccess(Object result) {
        DriveBackupActivity activity = this.activity;
        BackupCallback2 callback;
        // Even codes reach the default here and do nothing, so a failure-coded instance added as a
        // success listener stays silent; for example, code 2 on success returns at once.
        switch (code) {
            case 0:
                // Sign-out drops the Drive client and skips any callback.
                activity.backupManager = null;
                activity.onSignedOut();
                return;
            case 1:
                activity.restoreRequested = false;
                callback = activity.restoreCallback;
                break;
            case 3:
                activity.uploadRunning = false;
                callback = activity.uploadCallback;
                break;
            case 5:
                activity.downloadRunning = false;
                callback = activity.downloadCallback;
                break;
            case 7:
                activity.backupRunning = false;
                callback = activity.backupCallback;
                break;
            default:
                return;
        }
        // A null callback means no caller waits, but the flag has already been cleared.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        DriveBackupActivity activity = this.activity;
        BackupCallback2 callback;
        // Code 0 has no failure case, so a failed sign-out leaves backupManager set and reports
        // nothing.
        switch (code) {
            case 2:
                activity.restoreRequested = false;
                callback = activity.restoreCallback;
                break;
            case 4:
                activity.uploadRunning = false;
                callback = activity.uploadCallback;
                break;
            case 6:
                activity.downloadRunning = false;
                callback = activity.downloadCallback;
                break;
            case 8:
                activity.backupRunning = false;
                callback = activity.backupCallback;
                break;
            default:
                return;
        }
        if (callback != null) {
            callback.onFailure(exception);
        }
    }
}
