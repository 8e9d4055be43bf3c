/*
 * Handles every click on the backup screen with one class: the action number fixed at construction
 * selects a switch branch, and each branch calls into the BackupActivity it was given. A branch
 * either finishes the screen, starts a Drive backup or sign-in flow through the activity, or
 * launches a system document picker. Picker results return through BackupActivity.onActivityResult
 * under request code 10070 or 10080. Any action value other than 0 to 5 takes the default branch.
 */
package com.dalmelin.notepad.backup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import analytics.AnalyticsLogger;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import db.AppDefaults;
import db.NoteDatabase;

import events.MediaEvent;

import app.vip.FeatureGate;

import androidx.core.app.ActivityCompat;
import compat.CompatLevel;

public final class BackupClickListener implements View.OnClickListener {
    public final int action;
    public final BackupActivity activity;

    public BackupClickListener(final BackupActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BackupActivity backupActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = BackupActivity.NONE;
                backupActivity.finish();
                return;
            case 1:
                int i2 = BackupActivity.NONE;
                // Uses request code 10000 with a mode-1 BackupCallback, so its success branch
                // updates the restore views.
                backupActivity.confirmBackup(10000, new BackupCallback(backupActivity, 1));
                return;
            case 2:
                // There are three outcomes. A checked switch is turned off directly. Otherwise,
                // when d_2.o() returns true, FeatureGate is shown and the switch stays off. In the
                // remaining case the flag and switch are set on before sign-in, and
                // onSignInCanceled turns them off again if the user backs out.
                if (backupActivity.autoBackupSwitch.isChecked()) {
                    DriveBackupManager.setAutoBackupEnabled(backupActivity, false);
                    backupActivity.autoBackupSwitch.setChecked(false);
                } else if (com.bumptech.glide.d_2.o()) {
                    FeatureGate.show(backupActivity, "AutoBackup");
                } else {
                    DriveBackupManager.setAutoBackupEnabled(backupActivity, true);
                    backupActivity.autoBackupSwitch.setChecked(true);
                    backupActivity.signInForBackup(true);
                }
                return;
            case 3:
                int i3 = BackupActivity.NONE;
                backupActivity.requireSignedIn();
                return;
            case 4:
                int i4 = BackupActivity.NONE;
                backupActivity.signInForBackup(false);
                return;
            case 5:
                int i5 = BackupActivity.NONE;
                int dbState = NoteDatabase.NONE;
                // The picker is never opened when countNotes returns 0; only the toast is shown.
                if (AppDefaults.noteDatabase.countNotes() == 0L) {
                    Toast.makeText(backupActivity.getApplicationContext(), R.string.os, Toast.LENGTH_LONG).show();
                    return;
                }
                AnalyticsLogger.logEvent("LocalBackupClicked");
                // The picker offers LocalBackupHelper.BACKUP_FILE_NAME as a zip document, and the
                // created Uri comes back to BackupActivity under 10070.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CREATE_DOCUMENT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 添加读uri权限
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/zip");
                intent.putExtra(Intent.EXTRA_TITLE, LocalBackupHelper.BACKUP_FILE_NAME);
                try {
                    int compat = CompatLevel.level;
                    ActivityCompat.startActivityForResult(backupActivity, intent, 10070, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(backupActivity.getApplicationContext(), R.string.a0v, Toast.LENGTH_LONG).show();
                    return;
                }
                // The MediaEvent is posted on the default EventBus only after the picker has
                // launched.
                org.greenrobot.eventbus.EventBus.getDefault().post(new MediaEvent());
                return;
            default:
                int i6 = BackupActivity.NONE;
                AnalyticsLogger.logEvent("LocalRestoreClicked");
                // Accepts any MIME type with single selection only; the chosen Uri returns under
                // 10080 and is confirmed by a dialog before use.
                Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                intent2.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent2.addCategory(Intent.CATEGORY_OPENABLE);
                intent2.setType("*/*");
                try {
                    int compat = CompatLevel.level;
                    ActivityCompat.startActivityForResult(backupActivity, intent2, 10080, null);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(backupActivity.getApplicationContext(), R.string.a0v, Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    return;
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new MediaEvent());
                return;
        }
    }
}
