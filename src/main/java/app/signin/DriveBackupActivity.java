/*
 * Base activity that runs Google sign-in and four Drive operations (upload, download, backup and
 * restore), with subclasses supplying the sign-in, cancel and sign-out reactions. Each entry point
 * first checks the shared running flags and stores its callback. If backupManager is null, it
 * launches sign-in with a request code instead of working. Otherwise it sets its flag, calls an
 * overridable start hook, and either shows a confirmation dialog or submits a DriveBackupTask to
 * the manager's executor with listeners on the main thread. onActivityResult turns the returned
 * sign-in intent into a completed or failed task and hands it to ActivityResultListener together
 * with the original request code.
 */
package app.signin;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.backup.BackupCallback2;
import com.dalmelin.notepad.backup.DriveBackupManager;
import com.dalmelin.notepad.backup.DriveBackupTask;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import app.api.AuthApis;
import app.auth.LastSignedInAccountStore;
import app.auth.SignInIntents;
import app.base.BaseActivity;
import checks.Checks;
import app.client.SignInClient;
import app.client.SignInModeMap;
import app.client.SignInResult;
import androidx.core.app.ActivityCompat;
import compat.CompatLevel;
import app.dialog.ThemedDialog;
import app.pool.ObjectPool;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import tasks.PendingTask;
import tasks.TaskThreads;
import tasks.Task2;
import app.taskutil.TaskUtils;
import app.ui.click.DialogDismissListener;

import app.status.StatusException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.logging.Logger2;

public abstract class DriveBackupActivity extends BaseActivity {
    public DriveBackupManager backupManager;

    public static final int STATE_IDLE = 0;

    /**
     * Set by startSignIn and cleared only when a sign-in result comes back not OK; while true,
     * every start and confirm method returns without doing anything.
     */
    public boolean busy = false;
    /**
     * backupRunning and restoreRequested exclude each other: confirmBackup and confirmRestore both
     * return early if either is set.
     */
    public boolean backupRunning = false;
    public BackupCallback2 backupCallback;
    public boolean restoreRequested = false;
    public BackupCallback2 restoreCallback;
    /**
     * uploadRunning and downloadRunning exclude each other in startUpload and startDownload, which
     * do not look at the backup or restore flags.
     */
    public boolean uploadRunning = false;
    public BackupCallback2 uploadCallback;
    public boolean downloadRunning = false;
    public BackupCallback2 downloadCallback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request code in the sign-in set is handled here whatever the result code; any other
        // code goes to the superclass on both branches.
        if(resultCode == RESULT_OK) {
            // request codes used for sign-in
            if(requestCode == 10000
                    || requestCode == 10010
                    || requestCode == 10020
                    || requestCode == 10030
                    || requestCode == 10040
                    || requestCode == 10050) {
                // With RESULT_OK but a null data intent, nothing is dispatched and busy keeps its
                // current value.
                if(data != null){
                    Logger2 logger = SignInIntents.logger;
                    Status defaultStatus = Status.s;
                    Status status = data.getParcelableExtra("googleSignInStatus");
                    GoogleSignInAccount signedInAccount = data.getParcelableExtra("googleSignInAccount");
                    SignInResult signInResult;
                    if(signedInAccount == null){
                        // Without an account the result carries the returned status extra, or
                        // Status.s when that extra is missing.
                        signInResult = new SignInResult(null, status != null ? status : defaultStatus);
                    }
                    else{
                        signInResult = new SignInResult(signedInAccount, Status.q);
                    }
                    Status resultStatus = signInResult.status;
                    GoogleSignInAccount account;
                    Task2 task;
                    // The task succeeds only when the status check passes and an account is
                    // present; otherwise it fails with a StatusException built from the status. So
                    // an account paired with a failing status still yields a failure.
                    if(resultStatus.b() && (account = signInResult.account) != null){
                        task = TaskUtils.forResult(account);
                    }
                    else{
                        task = TaskUtils.forException(StatusException.fromStatus(resultStatus));
                    }
                    // The listener keeps the request code, so a sign-in started for, say, 10040 by
                    // startUpload reaches the matching handling when it returns.
                    ActivityResultListener listener = new ActivityResultListener(this, requestCode);
                    task.onComplete(TaskThreads.MAIN, listener);
                    // A second listener instance is registered for failure without a thread
                    // argument, separate from the main-thread completion listener.
                    task.onFailure(new ActivityResultListener(this, requestCode));
                }
            }
            else{
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        else{
            if(requestCode == 10000
                    || requestCode == 10010
                    || requestCode == 10020
                    || requestCode == 10030
                    || requestCode == 10040
                    || requestCode == 10050) {
                // Clearing busy first lets a later start or confirm call begin again; subclasses
                // then learn which flow was abandoned. For example, a cancelled 10030 sign-in from
                // requireSignedIn arrives here as onSignInCanceled(10030).
                busy = false;
                onSignInCanceled(requestCode);
            }
            else{
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Reads the stored account under the store's monitor. With no account it goes straight to
     * sign-in with code 10030; with one, it shows a cancelable prompt instead.
     */
    public final void requireSignedIn(){
        LastSignedInAccountStore store = LastSignedInAccountStore.getInstance(this);
        GoogleSignInAccount account;
        synchronized (store) {
            account = store.account;
        }
        if(account == null){
            startSignIn(10030);
        }
        else{
            TypedValue typedValue = new TypedValue();
            // The dialog theme comes from the current theme's confirmDialogTheme attribute. If
            // that attribute resolves to a non-reference value, resourceId is 0.
            getTheme().resolveAttribute(R.attr.confirmDialogTheme, typedValue, true);
            int themeId = typedValue.resourceId;

            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.dialog_message, null);
            TextView messageView = view.findViewById(R.id.message);
            messageView.setText(R.string.account_prompt);

            TextView okView = view.findViewById(R.id.btn_ok);
            TextView cancelView = view.findViewById(R.id.btn_cancel);
            ThemedDialog dialog = new ThemedDialog(this, themeId);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setView(view);
            dialog.show();
            // Listeners are attached after show(), which is fine because both calls run on the UI
            // thread before any click can be delivered.
            okView.setOnClickListener(new CancelClickListener(this, dialog, 2));
            cancelView.setOnClickListener(new DialogDismissListener(dialog, 4));
        }

    }

    /**
     * Builds the same option set as startSignIn and signs out through a fresh client; the result
     * is handled on the main thread by TaskResultListener tag 0.
     */
    public final void signOut2(){
        // default options plus email and the Drive scopes
        GoogleSignInOptions defaults = GoogleSignInOptions.w;
        new HashSet<>();
        new HashMap<>();
        Checks.checkNotNull(defaults);
        // The HashSet constructor copies the default scopes, so the additions below do not change
        // the shared defaults object.
        HashSet<Scope> scopes = new HashSet<>(defaults.n);
        boolean serverAuthCode = defaults.q;
        boolean forceRefresh = defaults.r;
        boolean idToken = defaults.p;
        String serverClientId = defaults.s;
        Account account = defaults.o;
        String hostedDomain = defaults.t;
        HashMap extensions = GoogleSignInOptions.h(defaults.u);
        String logSessionId = defaults.v;
        scopes.add(GoogleSignInOptions.x);
        Scope fileScope = new Scope(1, "https://www.googleapis.com/auth/drive.file");
        Scope[] extraFileScopes = new Scope[0];
        scopes.add(fileScope);
        scopes.addAll(Arrays.asList(extraFileScopes));
        Scope appDataScope = new Scope(1, "https://www.googleapis.com/auth/drive.appdata");
        Scope[] extraAppDataScopes = new Scope[0];
        scopes.add(appDataScope);
        scopes.addAll(Arrays.asList(extraAppDataScopes));
        // When scope A is present, scope z is dropped, so the set never holds both.
        if(scopes.contains(GoogleSignInOptions.A)){
            Scope replacedScope = GoogleSignInOptions.z;
            if(scopes.contains(replacedScope)){
                scopes.remove(replacedScope);
            }
        }
        // Scope y is added only when the defaults request an ID token and either no account is
        // preset or the set is non-empty.
        if(idToken && (account == null || !scopes.isEmpty())){
            scopes.add(GoogleSignInOptions.y);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idToken, serverAuthCode, forceRefresh, serverClientId, hostedDomain, extensions, logSessionId);
        PendingTask pendingTask = new SignInClient(this, AuthApis.signInApi, options, new ObjectPool(21)).signOut();
        TaskResultListener listener = new TaskResultListener(this, 0);
        // The pending task is cast to Task2 to register a listener on a chosen thread.
        Task2 task = (Task2) pendingTask;
        task.onComplete(TaskThreads.MAIN, listener);
    }

    public final void startUpload(BackupCallback2 callback){
        DriveBackupManager backupManager = this.backupManager;
        Objects.toString(backupManager);

        // Returns silently while sign-in is in progress or either transfer is running. The
        // callback is not stored in that case, so an earlier callback stays in place.
        if(busy || uploadRunning || downloadRunning){
            return;
        }

        // The callback is stored before the null-manager check, so after sign-in code 10040
        // completes the same callback is still available.
        this.uploadCallback = callback;

        if(backupManager == null){
            startSignIn(10040);
            return;
        }
        // The flag is set before the hook and before submission, so a second call that arrives
        // while the task runs is rejected.
        uploadRunning = true;
        onUploadStart();

        ExecutorService executor = backupManager.executor;
        // DriveBackupTask mode 2 runs on the manager's own executor. Completion and failure are
        // reported on separate TaskResultListener instances tagged 3 and 4.
        Task2 task = TaskUtils.call(new DriveBackupTask(backupManager, 2), executor);
        task.onComplete(TaskThreads.MAIN, new TaskResultListener(this, 3));
        task.onFailure(new TaskResultListener(this ,4));
    }

    /**
     * Hook run on the calling thread just before the upload task is submitted; it does nothing by
     * default.
     */
    public void onUploadStart(){

    }

    /**
     * Mirrors startUpload with sign-in code 10050, task mode 0 and listener tags 5 and 6.
     */
    public final void startDownload(BackupCallback2 callback){
        DriveBackupManager backupManager = this.backupManager;
        Objects.toString(backupManager);

        if(busy || uploadRunning || downloadRunning){
            return;
        }

        this.downloadCallback = callback;

        if(backupManager == null){
            startSignIn(10050);
            return;
        }
        downloadRunning = true;
        onDownloadStart();
        ExecutorService executor = backupManager.executor;
        Task2 task = TaskUtils.call(new DriveBackupTask(backupManager, 0), executor);
        task.onComplete(TaskThreads.MAIN, new TaskResultListener(this, 5));
        task.onFailure(new TaskResultListener(this ,6));
    }

    /**
     * Hook run just before the download task is submitted; it does nothing by default.
     */
    public void onDownloadStart(){

    }



    //perform backup
    public final void confirmBackup(int requestCode, BackupCallback2 callback){
        DriveBackupManager backupManager = this.backupManager;
        Objects.toString(backupManager);
        boolean restoring = restoreRequested;
        boolean backingUp = backupRunning;

        // Unlike upload and download, this path does not check the transfer flags, only busy and
        // the backup/restore pair.
        if(busy){
            return;
        }

        if(restoring || backingUp){
            return;
        }

        // The request code is supplied by the caller, so the sign-in it may start returns through
        // onActivityResult with that code. Only codes in the sign-in set are handled there.
        this.backupCallback = callback;

        if(backupManager == null){
            startSignIn(requestCode);
            return;
        }
        // backupRunning is set before the dialog appears, so repeated taps are rejected while the
        // question is on screen.
        backupRunning = true;
        onBackupStart();

        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.confirmDialogTheme, typedValue, true);
        int themeId = typedValue.resourceId;

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_confirm, null);
        TextView titleView = view.findViewById(R.id.title);
        TextView messageView = view.findViewById(R.id.message);
        titleView.setText(R.string.drive_backup);
        messageView.setText(R.string.backup_confirm);

        TextView okView = view.findViewById(R.id.btn_ok);
        okView.setText(android.R.string.ok);
        TextView cancelView = view.findViewById(R.id.btn_cancel);
        cancelView.setText(android.R.string.cancel);
        ThemedDialog dialog = new ThemedDialog(this, themeId);
        // The dialog cannot be dismissed by back or an outside touch, so it closes only through
        // one of its two buttons and their listeners.
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
        // The OK listener receives the manager and mode 1, the same mode value executeBackup
        // passes to DriveBackupTask; the cancel listener gets tag 1.
        okView.setOnClickListener(new ConfirmClickListener(this, dialog, backupManager, 1));
        cancelView.setOnClickListener(new CancelClickListener(this, dialog, 1));

    }

    /**
     * Hook run after backupRunning is set and before the confirmation dialog is shown; it does
     * nothing by default.
     */
    public void onBackupStart(){

    }

    /**
     * Same gating and flow as confirmBackup, but it sets restoreRequested and uses yes/no buttons
     * with mode 0 and cancel tag 0.
     */
    public final void confirmRestore(int requestCode, BackupCallback2 callback){
        DriveBackupManager backupManager = this.backupManager;
        Objects.toString(backupManager);
        boolean restoring = restoreRequested;
        boolean backingUp = backupRunning;

        if(busy){
            return;
        }

        if(restoring || backingUp){
            return;
        }

        this.restoreCallback = callback;

        if(backupManager == null){
            startSignIn(requestCode);
            return;
        }
        restoreRequested = true;
        onRestoreStart();

        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.confirmDialogTheme, typedValue, true);
        int themeId = typedValue.resourceId;

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_confirm, null);
        TextView titleView = view.findViewById(R.id.title);
        TextView messageView = view.findViewById(R.id.message);
        titleView.setText(R.string.drive_backup);
        messageView.setText(R.string.restore_confirm);

        TextView okView = view.findViewById(R.id.btn_ok);
        okView.setText(android.R.string.yes);
        TextView cancelView = view.findViewById(R.id.btn_cancel);
        cancelView.setText(android.R.string.no);
        ThemedDialog dialog = new ThemedDialog(this, themeId);
        dialog.setCancelable(false);
        dialog.setView(view);
        dialog.show();
        okView.setOnClickListener(new ConfirmClickListener(this, dialog, backupManager, 0));
        cancelView.setOnClickListener(new CancelClickListener(this, dialog, 0));
    }

    public void onRestoreStart(){

    }

    /**
     * Submits DriveBackupTask mode 1 to the given manager's executor. It checks no flags itself
     * and reports through listener tags 7 and 8, completion on the main thread.
     */
    public final void executeBackup(DriveBackupManager backupManager){
        ExecutorService executor = backupManager.executor;
        Task2 task = TaskUtils.call(new DriveBackupTask(backupManager, 1), executor);
        task.onComplete(TaskThreads.MAIN, new TaskResultListener(this, 7));
        task.onFailure(new TaskResultListener(this ,8));
    }

    /**
     * Receives the request code of a sign-in whose activity result was not OK, after busy has been
     * cleared.
     */
    public abstract void onSignInCanceled(int requestCode);

    public abstract void onSignedOut();

    // message shown in a sheet dialog
    public final void showMessageDialog(String message){
        View contentView = getLayoutInflater().inflate(R.layout.sheet_message, null);
        TextView messageView = contentView.findViewById(R.id.message);
        messageView.setText(message);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(contentView);
        contentView.findViewById(R.id.btn_close).setOnClickListener(new DialogDismissClickListener(dialog, 0));
        dialog.show();
        // open the sheet fully
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Subclasses get the request code of the flow that asked for sign-in along with the account.
     */
    public abstract void onSignedIn(int requestCode, GoogleSignInAccount account);

    public final void startSignIn(int requestCode){

        // busy is set before any option building, so every start and confirm method is blocked
        // until a not-OK result clears it.
        busy = true;
        // default options plus email and the Drive scopes
        GoogleSignInOptions defaults = GoogleSignInOptions.w;
        new HashSet<>();
        new HashMap<>();
        Checks.checkNotNull(defaults);
        HashSet<Scope> scopes = new HashSet<>(defaults.n);
        boolean serverAuthCode = defaults.q;
        boolean forceRefresh = defaults.r;
        boolean idToken = defaults.p;
        String serverClientId = defaults.s;
        Account account = defaults.o;
        String hostedDomain = defaults.t;
        HashMap extensions = GoogleSignInOptions.h(defaults.u);
        String logSessionId = defaults.v;
        scopes.add(GoogleSignInOptions.x);
        Scope fileScope = new Scope(1, "https://www.googleapis.com/auth/drive.file");
        Scope[] extraFileScopes = new Scope[0];
        scopes.add(fileScope);
        scopes.addAll(Arrays.asList(extraFileScopes));
        Scope appDataScope = new Scope(1, "https://www.googleapis.com/auth/drive.appdata");
        Scope[] extraAppDataScopes = new Scope[0];
        scopes.add(appDataScope);
        scopes.addAll(Arrays.asList(extraAppDataScopes));
        if(scopes.contains(GoogleSignInOptions.A)){
            Scope replacedScope = GoogleSignInOptions.z;
            if(scopes.contains(replacedScope)){
                scopes.remove(replacedScope);
            }
        }
        if(idToken && (account == null || !scopes.isEmpty())){
            scopes.add(GoogleSignInOptions.y);
        }
        GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idToken, serverAuthCode, forceRefresh, serverClientId, hostedDomain, extensions, logSessionId);
        SignInClient client = new SignInClient(this, AuthApis.signInApi, options, new ObjectPool(21));
        Context applicationContext = client.getApplicationContext();
        Intent intent;
        // the sign-in intent depends on the client's sign-in mode
        switch (SignInModeMap.modes[client.getSignInMode() - 1]) {
            case 1:
                {
                    GoogleSignInOptions apiOptions = (GoogleSignInOptions) client.getApiOptions();
                    Object[] logArgs = new Object[0];
                    SignInIntents.logger.debug("getFallbackSignInIntent()", logArgs);
                    intent = SignInIntents.createSignInIntent(applicationContext, apiOptions);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
            case 2:
                intent = SignInIntents.createSignInIntent(applicationContext, (GoogleSignInOptions) client.getApiOptions());
                break;
            default:
                {
                    GoogleSignInOptions apiOptions = (GoogleSignInOptions) client.getApiOptions();
                    Object[] logArgs = new Object[0];
                    SignInIntents.logger.debug("getNoImplementationSignInIntent()", logArgs);
                    intent = SignInIntents.createSignInIntent(applicationContext, apiOptions);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
        }
        int compatLevel = CompatLevel.level;
        // The result comes back to onActivityResult carrying the same request code, which selects
        // the follow-up there.
        ActivityCompat.startActivityForResult(this, intent, requestCode, null);
    }

}
