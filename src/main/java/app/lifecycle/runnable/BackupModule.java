/*
 * Runs automatic Google Drive backups in both the main package process and the ":active" process.
 * init picks a path by comparing d_2.k of the application with the package name. An exact match
 * queues an ActivityLifecycleHandler with tag 2 on IdleTasks. The ":active" name instead registers
 * this module with tag 1 in ActiveProcessEvents.listeners and posts retryTask after 5 seconds.
 * startBackup builds an authenticated Drive client and runs DriveBackupTask; AutoBackupCallback
 * handles the result and resets backupInProgress.
 */
package app.lifecycle.runnable;

import android.accounts.Account;
import android.app.Application;
import android.content.Intent;

import activeprocess.ActiveProcessEvents;

import app.lifecycle.ActivityLifecycleHandler;
import app.lifecycle.TaggedValue;
import app.module.dependency.CommonAppInit;

import com.dalmelin.notepad.backup.DriveBackupManager;
import com.dalmelin.notepad.backup.DriveBackupTask;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.wang.avi.R;

import credential.AccountCredential;

import idle.IdleTasks;

import com.google.api.client.json.gson.GsonFactory;

import modules.AppModule;
import modules.ModuleAnnotation;

import prefs.PrefsHelper;

import registry.ListenerRegistry;

import app.auth.LastSignedInAccountStore;

import app.taskutil.TaskUtils;

import tasks.Task2;
import tasks.TaskThreads;

import threads.HandlerProvider;

import java.util.ArrayList;
import java.util.Objects;

@ModuleAnnotation(
    process = {"package", ":active"},
    name = "Backup",
    dependent = CommonAppInit.class)
public class BackupModule extends AppModule {

  // Set by startBackup and cleared by AutoBackupCallback. volatile makes a clear made on a
  // callback thread visible to the next startBackup.
  public volatile boolean backupInProgress = false;
  public Application application;
  public Runnable retryTask;

  @Override
  public final void init(Application application) {
    this.application = application;
    String processName = com.bumptech.glide.d_2.k(application);
    if (processName.equals(application.getPackageName())) {
      // 主進程
      IdleTasks.INSTANCE.add(new ActivityLifecycleHandler(this, 2));
    } else if (processName.equals(application.getPackageName() + ":active")) {
      // 活躍進程
      ListenerRegistry registry = ActiveProcessEvents.listeners;
      TaggedValue task = new TaggedValue(this, 1);
      synchronized (registry) {
        registry.items.add(task);
      }
      // retryTask is created once and reused. removeCallbacks therefore drops any pending post,
      // and a repeated init leaves a single run 5,000 ms out.
      if (retryTask == null) {
        retryTask = new androidx.activity.PostedRunnable(this, 21);
      }
      HandlerProvider.getInstance().getHandler().removeCallbacks(retryTask);
      HandlerProvider.getInstance().getHandler().postDelayed(retryTask, 5_000L);
    }
  }

  public final void startBackup() {
    Application app = application;
    if (!DriveBackupManager.isAutoBackupEnabled(app)) return;
    if (backupInProgress) return;

    LastSignedInAccountStore store = LastSignedInAccountStore.getInstance(app);
    GoogleSignInAccount account;
    // The store's own monitor guards its account field.
    synchronized (store) {
      account = store.account;
    }
    Objects.toString(account);
    // Without a signed-in account, only the process matching the package name sets hasException
    // and broadcasts the auth intent; other processes return quietly. backupInProgress stays false
    // either way.
    if (account == null) {
      if (com.bumptech.glide.d_2.k(app).equals(app.getPackageName())) {
        PrefsHelper.putBoolean("ApplicationAutoBackUp", "hasException", true);
        Intent intent = new Intent("smart.note.auto.backup.auth.exception");
        intent.setPackage(app.getPackageName());
        app.sendBroadcast(intent);
      }
      return;
    }

    // Set before the client is built, so overlapping calls return at the in-progress check.
    backupInProgress = true;
    ArrayList<String> scope = new ArrayList<>();
    scope.add(DriveScopes.DRIVE_FILE);
    scope.add(DriveScopes.DRIVE_APPDATA);
    AccountCredential credential = AccountCredential.create(app, scope);
    String accountName = account.p;
    Account selected;
    // A null value from p leaves both the selected account and the account name null.
    if (accountName == null) {
      selected = null;
    } else {
      selected = new Account(accountName, "com.google");
    }
    credential.selectedAccount = selected;
    credential.accountName = selected != null ? selected.name : null;
    Drive service = new Drive.Builder(
            new NetHttpTransport(),
            new GsonFactory(),
            credential)
            .setApplicationName(app.getString(R.string.app_name))
            .setRootUrl(System.getProperty("notepad.drive.rootUrl", Drive.DEFAULT_ROOT_URL))
            .build();
    DriveBackupManager manager = new DriveBackupManager(app, service);
    Task2 task = TaskUtils.call(new DriveBackupTask(manager, 3), manager.executor);
    // Success is delivered on the main thread; the failure listener is added with no executor.
    task.addOnSuccessListener(TaskThreads.MAIN, new AutoBackupCallback(this));
    task.addOnFailureListener(new AutoBackupCallback(this));
  }
}
