/*
 * Handles both outcomes of one automatic Drive backup run started by BackupModule.startBackup.
 * Both paths clear owner.backupInProgress so another backup may start. The persisted hasException
 * flag links runs: failures that need user action set it and broadcast an intent restricted to
 * this package. The next success then broadcasts a succeed intent and clears the flag. Failures
 * that fall into neither a quiet case nor a user-facing case go to CrashReporter.
 */
package app.lifecycle.runnable;

import android.content.Intent;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import com.dalmelin.notepad.backup.BackupException;
import com.google.api.client.googleapis.json.GoogleJsonError;

import crash.CrashReporter;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;

import prefs.PrefsHelper;

import tasks.FailureListener;
import tasks.SuccessListener;

import analytics.AnalyticsLogger;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;

public final class AutoBackupCallback implements SuccessListener<String>, FailureListener {
  public final BackupModule owner;

  public AutoBackupCallback(BackupModule owner) {
    this.owner = owner;
  }

  @Override
  public final void onSuccess(String result) {
    BackupModule owner = this.owner;
    // The success time is recorded before any check, under key lastAutoBackupTime in the
    // ApplicationAutoBackUp prefs.
    PrefsHelper.putLong(System.currentTimeMillis(), "ApplicationAutoBackUp", "lastAutoBackupTime");

    owner.backupInProgress = false;
    AnalyticsLogger.log("AutoBackupSucceed");

    // The succeed broadcast is sent only after an earlier failure set hasException, so routine
    // successes stay silent.
    if (PrefsHelper.getBoolean("ApplicationAutoBackUp", "hasException", false)) {
      Intent intent = new Intent("smart.note.auto.backup.succeed");
      intent.setPackage(owner.application.getPackageName());
      owner.application.sendBroadcast(intent);
      PrefsHelper.putBoolean("ApplicationAutoBackUp", "hasException", false);
    }
  }

  @Override
  public final void onFailure(Exception exception) {
    BackupModule owner = this.owner;
    exception.getClass().toString();
    owner.backupInProgress = false;

    // A BackupException with code 1 ends here, before analytics. It counts neither as a failure
    // event nor as a crash.
    if (exception instanceof BackupException && ((BackupException) exception).getCode() == 1) {
      return;
    }

    AnalyticsLogger.log("AutoBackupFailures");

    // Network-type failures are counted in analytics but not reported as crashes. A plain
    // IOException qualifies only when its message is exactly NetworkError.
    if (exception instanceof UnknownHostException
        || exception instanceof SocketTimeoutException
        || exception instanceof SocketException
        || exception instanceof SSLException
        || (exception instanceof IOException && "NetworkError".equals(exception.getMessage())))
      return;

    if (exception instanceof UserRecoverableAuthIOException) {
      PrefsHelper.putBoolean("ApplicationAutoBackUp", "hasException", true);
      Intent intent = new Intent("smart.note.auto.backup.auth.exception");
      intent.setPackage(owner.application.getPackageName());
      owner.application.sendBroadcast(intent);
      return;
    }

    if (exception instanceof GoogleJsonResponseException) {
      GoogleJsonResponseException googleJsonResponseException = (GoogleJsonResponseException) exception;
      GoogleJsonError detail = googleJsonResponseException.getDetails();
      if (detail != null) {
        detail.getCode();
        // Only a 403 whose errors list has the reason storageQuotaExceeded triggers the storage
        // broadcast. Other 403s and other codes reach the crash report.
        if (detail.getCode() == 403) {
          // 檢查 errors 欄位是否包含 "storageQuotaExceeded"
          List<GoogleJsonError.ErrorInfo> errors = detail.getErrors();
          if (errors != null && !errors.isEmpty()) {
            for (GoogleJsonError.ErrorInfo error : errors) {
              error.getReason();
              if ("storageQuotaExceeded".equals(error.getReason())) {
                PrefsHelper.putBoolean("ApplicationAutoBackUp", "hasException", true);
                Intent intent = new Intent("smart.note.auto.backup.storage.exception");
                intent.setPackage(owner.application.getPackageName());
                owner.application.sendBroadcast(intent);
                return;
              }
            }
          }
        }
      }
    }
    CrashReporter.getInstance().report(exception);
  }
}
