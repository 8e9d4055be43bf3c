/*
 * Reports the result of a Drive run started through BackupActivity.signInForBackup, which passes
 * it to confirmRestore. Both methods first swap the backup progress bar for its done view and then
 * pick the feedback. On success that is a dialog. On failure the exception is checked in a fixed
 * order: BackupException code 1, network errors, recoverable auth errors, a Drive storage-quota
 * error, and finally a generic path. onFailure returns true for each branch that showed a specific
 * message, and false when it fell back to the generic toast, analytics event and crash report.
 */
package com.dalmelin.notepad.backup;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import analytics.AnalyticsLogger;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;

import app.dialog.ThemedDialog;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;

import app.ui.click.DialogActionListener;
import app.ui.click.DialogDismissListener;

public final class DriveBackupCallback implements BackupCallback2 {

    public final BackupActivity activity;

    public DriveBackupCallback(BackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        activity.backupProgress.setVisibility(View.INVISIBLE);
        activity.backupDone.setVisibility(View.VISIBLE);
        AnalyticsLogger.logEvent("BackupDataSucceed");
        // The success dialog is skipped once the activity is finishing or destroyed; the views are
        // updated regardless.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.showMessageDialog(activity.getString(R.string.z9));
        }
    }

    @Override
    public final boolean onFailure(Exception e) {
        activity.backupProgress.setVisibility(View.INVISIBLE);
        activity.backupDone.setVisibility(View.VISIBLE);
        if (e instanceof BackupException && ((BackupException) e).getCode() == 1) {
            Toast.makeText(activity.getApplicationContext(), R.string.os, Toast.LENGTH_LONG).show();
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof SocketException || e instanceof SSLException || (e instanceof IOException && "NetworkError".equals(e.getMessage()))) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.z8) + " " + activity.getString(R.string.w2), Toast.LENGTH_LONG).show();
        } else if (e instanceof UserRecoverableAuthIOException) {
            // For an auth error the user is signed out first, then shown a dialog that back or an outside
            // touch can dismiss.
            activity.signOut2();
            TypedValue typedValue = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
            int resourceId = typedValue.resourceId;

            View alertDialogView = LayoutInflater.from(activity).inflate(R.layout.ha, null);
            TextView message = alertDialogView.findViewById(R.id.a5y);
            TextView confirm = alertDialogView.findViewById(R.id.a5s);
            TextView cancel = alertDialogView.findViewById(R.id.a3y);
            message.setText(activity.getString(R.string.z8) + "\n" + activity.getString(R.string.oq));
            cancel.setVisibility(View.GONE);
            ThemedDialog dialog = new ThemedDialog(activity, resourceId);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setView(alertDialogView);
            dialog.show();
            // Confirm is wired to DialogActionListener with action 1; the cancel view stays
            // hidden.
            confirm.setOnClickListener(new DialogActionListener(1, activity, dialog));
        } else if (e instanceof GoogleJsonResponseException) {
            // Only a 403 whose error list holds the reason storageQuotaExceeded gets its own
            // dialog. A 403 with other reasons, missing details or any other code falls to the
            // generic branch below.
            GoogleJsonError errorDetails = ((GoogleJsonResponseException) e).getDetails();
            if (errorDetails != null && errorDetails.getCode() == 403) {
                List<GoogleJsonError.ErrorInfo> errorInformation = errorDetails.getErrors();
                if (errorInformation != null && !errorInformation.isEmpty()) {
                    // The first matching entry returns true at once, even when the activity is
                    // finishing and no dialog is shown.
                    for (GoogleJsonError.ErrorInfo errorInfo : errorInformation) {
                        if ("storageQuotaExceeded".equals(errorInfo.getReason())) {
                            if (!activity.isFinishing()) {
                                TypedValue typedValue = new TypedValue();
                                activity.getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
                                int resourceId = typedValue.resourceId;

                                View alertDialogView = LayoutInflater.from(activity).inflate(R.layout.ha, null);
                                TextView title = alertDialogView.findViewById(R.id.a5y);
                                TextView confirm = alertDialogView.findViewById(R.id.a5s);
                                TextView cancel = alertDialogView.findViewById(R.id.a3y);
                                title.setText(activity.getString(R.string.z8) + "\n" + activity.getString(R.string.or));
                                // The confirm button gets its own label here and only dismisses
                                // the dialog, through DialogDismissListener action 3.
                                confirm.setText(R.string.sz);
                                cancel.setVisibility(View.GONE);
                                ThemedDialog dialog = new ThemedDialog(activity, resourceId);
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setView(alertDialogView);
                                dialog.show();
                                confirm.setOnClickListener(new DialogDismissListener(dialog, 3));
                            }
                            return true;
                        }
                    }
                }
            }
            Toast.makeText(activity.getApplicationContext(), R.string.z8, Toast.LENGTH_LONG).show();
            AnalyticsLogger.logEvent("BackupDataFailed");
            crash.CrashReporter.getInstance().report(e);
            return false;
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.z8, Toast.LENGTH_LONG).show();
            AnalyticsLogger.logEvent("BackupDataFailed");
            crash.CrashReporter.getInstance().report(e);
            return false;
        }
        // Reached by the code-1, network and auth branches, which all count as handled.
        return true;
    }
}
