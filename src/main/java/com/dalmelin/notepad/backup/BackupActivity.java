/*
 * Hosts the Drive and local backup screen on top of DriveBackupActivity. onCreate binds the
 * progress and done views, seeds the auto-backup switch and the account label, and gives each
 * button a BackupClickListener whose action number picks its behaviour. The superclass then
 * reports sign-in changes and start events through the overridden callbacks. Document-picker
 * results come back through onActivityResult: request 10070 hands a local backup to
 * TaggedHolder.executeOnSecondary, and request 10080 asks for confirmation before acting on the
 * chosen file. The public view fields and localBackupRunning are shared state that BackupCallback,
 * DriveBackupCallback and BackupClickListener read and change directly.
 */
package com.dalmelin.notepad.backup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import adcache.AdCacheManager;

import analytics.AnalyticsLogger;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.dialog.ThemedDialog;

import app.iab.model.AdSettingsHolder;

import androidx.appcompat.widget.SwitchCompat;

import settings.AdSettings;

import app.signin.DriveBackupActivity;
import app.auth.LastSignedInAccountStore;

import app.bitmap.TaggedHolder;

import theme.ThemeUtils;

import app.ui.click.ActionClickListener;
import app.ui.click.DialogDismissListener;

/**
 * BackupActivity 作为 DriveBackupActivity 的用户类，DriveBackupActivity 告知是否登出、登入、登入成功、或登入失败...等结果<br>
 */
public class BackupActivity extends DriveBackupActivity {
    public static final int NONE = 0;

    public TextView accountText;
    public SwitchCompat autoBackupSwitch;
    /**
     * Each progress bar is paired with a done view. The start hooks and onActivityResult show the
     * bar and hide the done view, and the callback classes reverse that when the work ends.
     */
    public ProgressBar backupProgress;
    public View backupDone;
    public ProgressBar restoreProgress;
    public View restoreDone;

    /**
     * Created lazily on the first accepted local-backup result and reused afterwards.
     */
    public LocalBackupHelper localBackupHelper;
    public ProgressBar localBackupProgress;
    public View localBackupDone;
    public ProgressBar localRestoreProgress;
    public View localRestoreDone;
    /**
     * True from the moment a local backup is queued until BackupCallback reports success in mode 0
     * or calls onFailure2. While it is set, further create-document results are ignored.
     */
    public boolean localBackupRunning;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so it comes before inflation of the layout.
        ThemeUtils.applyThemeToActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gw);

        Toolbar toolbar = findViewById(R.id.aoh);
        setTranslucentStatusBar(toolbar);
        toolbar.setTitle(R.string.op);
        setSupportActionBar(toolbar);
        // The calls on getSupportActionBar() are guarded here in case it returns null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Action numbers map the views as follows: 0 for toolbar navigation finishes the screen, 1
        // starts confirmBackup, 2 toggles auto backup, 3 requires sign-in, 4 calls
        // signInForBackup(false), 5 opens the create-document picker, and 6 falls to the default
        // branch that opens the file picker.
        toolbar.setNavigationOnClickListener(new BackupClickListener(this, 0));

        backupProgress = findViewById(R.id.a2c);
        backupDone = findViewById(R.id.a2k);
        restoreProgress = findViewById(R.id.aid);
        restoreDone = findViewById(R.id.aic);

        localBackupProgress = findViewById(R.id.a2j);
        localBackupDone = findViewById(R.id.a2i);
        localRestoreProgress = findViewById(R.id.aib);
        localRestoreDone = findViewById(R.id.aia);

        autoBackupSwitch = findViewById(R.id.a24);
        // The switch shows the stored auto-backup flag, not whether an account is signed in;
        // onSignedOut and onSignInCanceled bring the two back in line.
        boolean autoBackupEnabled = DriveBackupManager.isAutoBackupEnabled(this);
        autoBackupSwitch.setChecked(autoBackupEnabled);

        accountText = findViewById(R.id.zu);
        // Last signed-in Google account, read under the store's lock
        LastSignedInAccountStore signInStore = LastSignedInAccountStore.getInstance(this);
        GoogleSignInAccount signInAccount;
        synchronized (signInStore) {
            signInAccount = signInStore.account;
        }
        // With no stored account the label falls back to a fixed string resource, the same one
        // that onSignedOut sets.
        if (signInAccount != null) {
            accountText.setText(signInAccount.p);
        } else {
            accountText.setText(R.string.wg);
        }

        View backupButton = findViewById(R.id.ai_);
        backupButton.setOnClickListener(new BackupClickListener(this, 1));
        findViewById(R.id.a23).setOnClickListener(new BackupClickListener(this, 2));
        findViewById(R.id.zs).setOnClickListener(new BackupClickListener(this, 3));
        // Reading the field initializes AdSettingsHolder
        AdSettings adSettings = AdSettingsHolder.settings;
        View suggest = findViewById(R.id.a25);
        // The view is only ever made visible here; when the cache is not ready it keeps the
        // visibility set in the layout.
        if (AdCacheManager.getInstance().isReady()) {
            suggest.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.a2b).setOnClickListener(new BackupClickListener(this, 4));
        findViewById(R.id.a2h).setOnClickListener(new BackupClickListener(this, 5));
        findViewById(R.id.ai9).setOnClickListener(new BackupClickListener(this, 6));

        // The sign_out extra is consumed once. After signing out it is removed from the intent, so
        // later reads of the same Intent do not see it and sign out again.
        boolean signOut = getIntent().getBooleanExtra("sign_out", false);
        if (signOut) {
            signOut2();
            getIntent().removeExtra("sign_out");
        }
    }

    @Override
    public final void onSignedIn(int mode, GoogleSignInAccount signInAccount) {
        accountText.setText(signInAccount.p);
        // 10020 is the request code signInForBackup uses when isAutoBackup is true, so only that
        // flow turns the stored flag and the switch on. A 10010 sign-in only updates the account
        // label.
        if (mode == 10020) {
            autoBackupSwitch.setChecked(true);
            DriveBackupManager.setAutoBackupEnabled(this, true);
        }
    }

    @Override
    public final void onSignInCanceled(int mode) {
        // Undoes BackupClickListener case 2, which enables the flag and checks the switch before
        // calling signInForBackup(true), so a cancelled 10020 sign-in leaves auto backup off. The
        // toast is shown for every mode.
        if (mode == 10020) {
            autoBackupSwitch.setChecked(false);
            DriveBackupManager.setAutoBackupEnabled(this, false);
        }
        Toast.makeText(getApplicationContext(), getString(R.string.ze), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSignedOut() {
        accountText.setText(R.string.wg);
        DriveBackupManager.isAutoBackupEnabled(this);
        // Auto backup is switched off only when it was on, so the toast appears only when the flag
        // actually changed.
        if (DriveBackupManager.isAutoBackupEnabled(this)) {
            DriveBackupManager.setAutoBackupEnabled(this, false);
            autoBackupSwitch.setChecked(false);
            Toast.makeText(getApplicationContext(), R.string.oh, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onBackupStart() {
        // Shows the restore progress bar in place of its done view; BackupCallback swaps them back
        // when the work finishes.
        restoreProgress.setVisibility(View.VISIBLE);
        restoreDone.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onRestoreStart() {
        // Shows the backup progress bar in place of its done view; DriveBackupCallback swaps them
        // back on success or failure.
        backupProgress.setVisibility(View.VISIBLE);
        backupDone.setVisibility(View.INVISIBLE);
    }

    public final void signInForBackup(boolean isAutoBackup) {
        // Example: signInForBackup(true) passes 10020, the code that onSignedIn and
        // onSignInCanceled check, while false passes 10010. Either way the results go to a new
        // DriveBackupCallback.
        int requestCode = isAutoBackup ? 10020 : 10010;
        confirmRestore(requestCode, new DriveBackupCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results for the two document requests are handled here. Every other
        // combination, including cancelled pickers, is passed on to DriveBackupActivity.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10070) {
                // 10070 is the ACTION_CREATE_DOCUMENT request from BackupClickListener case 5, and
                // the Uri of the created document is what BackupRunnable receives.
                Uri uri = data.getData();
                if (uri == null) {
                    Toast.makeText(getApplicationContext(), R.string.rs, Toast.LENGTH_SHORT).show();
                    AnalyticsLogger.logEvent("backupLocalUriIsNull");
                    return;
                }
                // A result that arrives while a local backup is running is dropped without any
                // feedback.
                if (localBackupRunning) {
                    return;
                }
                if (localBackupHelper == null) {
                    localBackupHelper = new LocalBackupHelper(this);
                }
                // The flag and views are set before the task is queued, so a second result cannot
                // start a parallel run; the mode-0 BackupCallback clears the flag again.
                localBackupRunning = true;
                localBackupProgress.setVisibility(View.VISIBLE);
                localBackupDone.setVisibility(View.INVISIBLE);
                LocalBackupHelper helper = localBackupHelper;
                BackupCallback callback = new BackupCallback(this, 0);
                TaggedHolder.executeOnSecondary(new BackupRunnable(helper, uri, this, callback));
            } else if (requestCode == 10080) {
                // 10080 is the ACTION_GET_CONTENT request from the default branch of
                // BackupClickListener, and the chosen Uri is only used after the user confirms.
                Uri uri = data.getData();
                TypedValue typedValue = new TypedValue();
                // The dialog style is taken from the theme attribute a4v, resolved through the
                // current theme, so it follows whichever theme was applied.
                getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
                int resourceId = typedValue.resourceId;

                View alertDialogView = LayoutInflater.from(this).inflate(R.layout.hb, null);
                TextView title1 = alertDialogView.findViewById(R.id.any);
                title1.setText(R.string.z5);
                TextView message = alertDialogView.findViewById(R.id.a5y);
                message.setText(R.string.zl);
                TextView confirm = alertDialogView.findViewById(R.id.a5s);
                confirm.setText(android.R.string.ok);
                TextView cancel = alertDialogView.findViewById(R.id.a3y);
                cancel.setText(android.R.string.cancel);
                ThemedDialog dialog = new ThemedDialog(this, resourceId);
                // Not cancelable, so the dialog closes only through its confirm or cancel button.
                dialog.setCancelable(false);
                dialog.setView(alertDialogView);
                dialog.show();
                // Confirm hands the Uri and the dialog to ActionClickListener with action 1;
                // cancel only dismisses the dialog.
                confirm.setOnClickListener(new ActionClickListener(this, uri, dialog, 1));
                cancel.setOnClickListener(new DialogDismissListener(dialog, 2));
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
