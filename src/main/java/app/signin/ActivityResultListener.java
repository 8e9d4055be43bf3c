/*
 * Turns a finished sign-in task into a ready Drive session. One object serves as both the success
 * and the failure listener, and requestCode, fixed at construction, decides which stored activity
 * callback the resumed operation gets. It writes backupManager and busy on the shared
 * DriveBackupActivity before calling its hooks, so those hooks already see the new client.
 */
package app.signin;

import android.accounts.Account;

import com.dalmelin.notepad.backup.DriveBackupManager;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.util.ArrayList;

import credential.AccountCredential;
import tasks.FailureListener;
import tasks.SuccessListener;

/**
 * Outcome of a sign-in started with requestCode. On success it builds the Drive client for the
 * account, tells the activity, and resumes the operation that asked for the sign-in with the
 * callback that operation stored. On failure it clears busy and reports the sign-in as canceled.
 */
public final class ActivityResultListener implements SuccessListener<Object>, FailureListener {
    public final DriveBackupActivity activity;
    public final int requestCode;

    public ActivityResultListener(DriveBackupActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onSuccess(Object result) {
        DriveBackupActivity activity = this.activity;
        // The cast assumes the task's result is a GoogleSignInAccount; any other type throws
        // ClassCastException before busy is cleared.
        GoogleSignInAccount account = (GoogleSignInAccount) result;
        ArrayList<String> scopes = new ArrayList<>();
        scopes.add(DriveScopes.DRIVE_FILE);
        scopes.add(DriveScopes.DRIVE_APPDATA);
        AccountCredential credential = AccountCredential.create(activity, scopes);
        String accountName = account.p;
        // A null name leaves the credential with no Android account; otherwise the account uses
        // the type com.google.
        credential.selectedAccount = accountName == null ? null : new Account(accountName, "com.google");
        credential.accountName = accountName;
        // The notepad.drive.rootUrl system property can override the root URL; without it the
        // Drive default is used.
        Drive drive = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential)
                .setApplicationName(activity.getString(R.string.app_name))
                .setRootUrl(System.getProperty("notepad.drive.rootUrl", Drive.DEFAULT_ROOT_URL))
                .build();
        activity.backupManager = new DriveBackupManager(activity, drive);
        // busy is cleared before onSignedIn and the resumed operation run.
        activity.busy = false;
        activity.onSignedIn(requestCode, account);
        // For example, requestCode 10040 resumes the upload with uploadCallback. Codes 10010 and
        // 10020 both resume a restore, and an unlisted code only signs in.
        switch (requestCode) {
            case 10000:
                activity.confirmBackup(requestCode, activity.backupCallback);
                break;
            case 10010:
            case 10020:
                activity.confirmRestore(requestCode, activity.restoreCallback);
                break;
            case 10040:
                activity.startUpload(activity.uploadCallback);
                break;
            case 10050:
                activity.startDownload(activity.downloadCallback);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only busy is reset here; backupManager keeps whatever value it had.
        activity.busy = false;
        activity.onSignInCanceled(requestCode);
    }
}
