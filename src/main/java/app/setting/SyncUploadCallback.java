/*
 * Reacts to the end of an upload started from SyncDataActivity by swapping the progress indicator
 * back for the content view and telling the user the outcome. Failures are sorted into a coded
 * backup error, network trouble, an auth error the user can resolve, a full storage quota, and
 * everything else. Only the last group logs a failure event and sends the exception to the crash
 * reporter. onFailure returns false for a null exception and for that last group, and true when
 * one of the specific cases handled the failure.
 */
package app.setting;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmelin.notepad.backup.BackupCallback2;
import com.dalmelin.notepad.backup.BackupException;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.setting.SyncDataActivity;
import com.google.api.client.googleapis.json.GoogleJsonError;

import analytics.AnalyticsLogger;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import app.ui.click.DialogDismissListener;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import crash.CrashReporter;
import app.dialog.ThemedDialog;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;

public final class SyncUploadCallback implements BackupCallback2 {
    public final SyncDataActivity activity;

    public SyncUploadCallback(SyncDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Restores the upload screen from its in-progress state, then confirms success with a long
        // toast and logs a success event.
        activity.uploadProgress.setVisibility(View.INVISIBLE);
        activity.uploadContent.setVisibility(View.VISIBLE);

        Context context = activity.getApplicationContext();
        Toast.makeText(context, activity.getString(R.string.a3c), Toast.LENGTH_LONG).show();
        AnalyticsLogger.logEvent("UploadDataSucceed");
    }

    @Override
    public boolean onFailure(Exception e) {
        // A null exception returns false without touching the views, so the progress indicator
        // stays visible.
        if (e == null) {
            return false;
        }

        e.printStackTrace();
        // The views are restored for every non-null failure before a branch is chosen, so each
        // message appears over the normal upload screen.
        activity.uploadProgress.setVisibility(View.INVISIBLE);
        activity.uploadContent.setVisibility(View.VISIBLE);
        // Only code 1 gets this dedicated message; a BackupException with any other code goes on
        // to the checks below.
        if (e instanceof BackupException && ((BackupException) e).getCode() == 1) {
            Toast.makeText(activity.getApplicationContext(), R.string.w8, Toast.LENGTH_LONG).show();
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException
                || e instanceof SocketException || e instanceof SSLException
                || (e instanceof IOException && "NetworkError".equals(e.getMessage()))) {
            // Network failures get a hint instead of an error report.
            String result = activity.getString(R.string.a3b) + " " + activity.getString(R.string.w2);
            Toast.makeText(activity.getApplicationContext(), result, Toast.LENGTH_LONG).show();
        } else if (e instanceof UserRecoverableAuthIOException) {
            // A user-recoverable auth error opens the sync dialog with the failure text instead of
            // showing a toast.
            SyncDataActivity.showSyncDialog(activity, activity.getString(R.string.a3b));
        } else {
            // Only a 403 response whose error list holds the reason storageQuotaExceeded is
            // intercepted; any other status, reason or empty list falls through to the generic
            // toast.
            if (e instanceof GoogleJsonResponseException) {
                GoogleJsonError error = ((GoogleJsonResponseException) e).getDetails();
                if (error != null && error.getCode() == 403) {
                    List<GoogleJsonError.ErrorInfo> errors = error.getErrors();
                    if (errors != null && !errors.isEmpty()) {
                        for (GoogleJsonError.ErrorInfo errorInfo : errors) {
                            errorInfo.getReason();
                            // Cloud storage is full: show a dialog instead of a toast.
                            if ("storageQuotaExceeded".equals(errorInfo.getReason())) {
                                // No dialog is built while the activity is finishing, but the
                                // method still returns true, so the generic report below is
                                // skipped.
                                if (!activity.isFinishing()) {
                                    TypedValue typedValue = new TypedValue();
                                    // The resource id resolved from this theme attribute is what
                                    // ThemedDialog receives as its second argument.
                                    activity.getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
                                    int color = typedValue.resourceId;
                                    LayoutInflater inflater = LayoutInflater.from(activity);
                                    View view = inflater.inflate(R.layout.ha, null);
                                    TextView tv_content = view.findViewById(R.id.a5y);
                                    TextView tv_save = view.findViewById(R.id.a5s);
                                    TextView tv_del = view.findViewById(R.id.a3y);
                                    tv_content.setText(activity.getString(R.string.a3b) + "\n" + activity.getString(R.string.s3));
                                    tv_save.setText(R.string.sz);
                                    // The layout's second button is hidden, leaving only the
                                    // relabelled one, which is wired to a DialogDismissListener
                                    // for this dialog.
                                    tv_del.setVisibility(View.GONE);
                                    ThemedDialog dialog = new ThemedDialog(activity, color);
                                    dialog.setCancelable(true);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setView(view);
                                    dialog.show();
                                    tv_save.setOnClickListener(new DialogDismissListener(dialog, 11));
                                }
                                // Returns on the first matching reason, so any remaining error
                                // entries are not inspected.
                                return true;
                            }
                        }
                    }
                }
            }

            // Reached by every failure not matched above, including a 403 without the quota reason
            // and a BackupException with a code other than 1.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.a3b), Toast.LENGTH_LONG).show();
            AnalyticsLogger.logEvent("UploadDataFailed");
            CrashReporter.getInstance().recordException(e);
            // False marks the failure as not handled by any specific branch.
            return false;
        }

        // Shared exit for the code-1, network and auth branches.
        return true;
    }
}
