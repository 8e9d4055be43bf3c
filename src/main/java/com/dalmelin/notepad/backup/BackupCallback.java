/*
 * Reports the end of a backup run to BackupActivity by updating its shared views and flag and
 * showing a toast, a dialog or an analytics event. mode only selects the branch in onSuccess: 0
 * clears localBackupRunning and swaps the local-backup views, while any other value swaps the
 * restore views. onFailure always updates the restore views and onFailure2 always updates the
 * local-backup views, whatever the mode.
 */
package com.dalmelin.notepad.backup;

import android.view.View;
import android.widget.Toast;

import analytics.AnalyticsLogger;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * 成功或失败回调：mode 0 为本地备份，mode 1 为还原
 */
public final class BackupCallback implements BackupResultListener, BackupCallback2 {

    public final int mode;
    public final BackupActivity activity;

    public BackupCallback(BackupActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        switch (mode) {
            case 0:
                AnalyticsLogger.logEvent("LocalBackupSucceed");
                activity.localBackupRunning = false;
                activity.localBackupProgress.setVisibility(View.INVISIBLE);
                activity.localBackupDone.setVisibility(View.VISIBLE);
                // The dialog is skipped when the activity is finishing or destroyed, but the flag
                // and views are reset either way.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The message is formatted with LocalBackupHelper.BACKUP_FILE_NAME, the same
                    // name the create-document picker suggests.
                    activity.showMessageDialog(activity.getString(R.string.ot, LocalBackupHelper.BACKUP_FILE_NAME));
                }
                break;
            default:
                activity.restoreProgress.setVisibility(View.INVISIBLE);
                activity.restoreDone.setVisibility(View.VISIBLE);
                Toast.makeText(activity.getApplicationContext(), R.string.zk, Toast.LENGTH_LONG).show();
                AnalyticsLogger.logEvent("RestoreDataSucceed");
                break;
        }
    }

    @Override
    public final boolean onFailure(Exception e) {
        BackupActivity activity = this.activity;
        activity.restoreProgress.setVisibility(View.INVISIBLE);
        activity.restoreDone.setVisibility(View.VISIBLE);
        // 网络错误
        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof SocketException || e instanceof SSLException || (e instanceof IOException && "NetworkError".equals(e.getMessage()))) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.zh) + " " + activity.getString(R.string.w2), Toast.LENGTH_LONG).show();
            return true;
        } else if (e instanceof BackupException && ((BackupException) e).getCode() == 4) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.zi), Toast.LENGTH_LONG).show();
            return true;
        } else if (e instanceof BackupException && ((BackupException) e).getCode() == 5) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.zn), Toast.LENGTH_LONG).show();
            AnalyticsLogger.logEvent("RestoreDataMergeDBError");
            crash.CrashReporter.getInstance().report(e);
            return true;
        }
        Toast.makeText(activity.getApplicationContext(), R.string.zh, Toast.LENGTH_LONG).show();
        AnalyticsLogger.logEvent("RestoreDataFailed");
        crash.CrashReporter.getInstance().report(e);
        return false;
    }

    @Override
    public final void onFailure2(Exception e) {
        BackupActivity activity = this.activity;
        activity.localBackupRunning = false;
        activity.localBackupProgress.setVisibility(View.INVISIBLE);
        activity.localBackupDone.setVisibility(View.VISIBLE);

        // Code 1 shows the same string resource as the empty-notes check in BackupClickListener
        // case 5 and is not reported. Every other exception is reported and logged.
        if (e instanceof BackupException && ((BackupException) e).getCode() == 1) {
            Toast.makeText(activity.getApplicationContext(), R.string.os, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.rs, Toast.LENGTH_LONG).show();
            crash.CrashReporter.getInstance().report(e);
            AnalyticsLogger.logEvent("LocalBackupFailed");
        }
    }
}
