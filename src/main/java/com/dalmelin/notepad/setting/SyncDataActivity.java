/*
 * Runs the data sync screen on top of DriveBackupActivity. onCreate finds the upload, download and
 * account views, shows the cached signed-in account or a placeholder, and sends clicks on the
 * toolbar navigation and three rows to SyncDataClickListener by number. The overridden sign-in and
 * transfer hooks update the UI: they set the account label or swap a section's content for its
 * progress bar. showSyncDialog signs out, then shows a cancelable dialog with the error message.
 */
package com.dalmelin.notepad.setting;

import app.auth.LastSignedInAccountStore;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ui.click.DialogDismissListener;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import analytics.AnalyticsLogger;
import common.MathUtil;

import app.dialog.ThemedDialog;

import app.signin.DriveBackupActivity;

import app.setting.SyncDataClickListener;

public class SyncDataActivity extends DriveBackupActivity {
    public ProgressBar uploadProgress;
    public View uploadContent;
    public ProgressBar downloadProgress;
    public View downloadContent;
    public TextView accountText;
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Calls signOut2 before building the dialog. The message text is errorMessage, a newline, and
     * a fixed string, and the title view is hidden.
     */
    public static void showSyncDialog(final SyncDataActivity activity,
                                    String errorMessage) {
        activity.signOut2();
        TypedValue themeRef = new TypedValue();
        // Resolves a theme attribute to a resource id, following references to the final resource,
        // and uses that id as the dialog's theme.
        activity.getTheme().resolveAttribute(R.attr.a4v, themeRef,
                true);
        int themeResource = themeRef.resourceId;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.ha, null);
        TextView messageTextView = (TextView) dialogView.findViewById(R.id.a5y);
        View okButton = (TextView) dialogView.findViewById(R.id.a5s);
        TextView titleTextView = (TextView) dialogView.findViewById(R.id.a3y);
        messageTextView.setText(MathUtil.concat(errorMessage, "\n")
                .append(activity.getString(R.string.s2))
                .toString());
        titleTextView.setVisibility(View.GONE);
        ThemedDialog dialog = new ThemedDialog(activity,
                themeResource);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(dialogView);
        dialog.show();
        // The dismiss listener is attached after show; the button cannot be tapped before the
        // dialog is visible.
        okButton.setOnClickListener(new DialogDismissListener(dialog, 12));
    }
    @Override
    public final void onSignInCanceled(final int fileType) {
        Toast.makeText(getApplicationContext(),
                getString(R.string.ze),
                Toast.LENGTH_LONG).show();
    }
    @Override
    public final void onSignedIn(final int fileType, final GoogleSignInAccount account) {
        accountText.setText(account.p);
    }
    @Override
    public final void onSignedOut() {
        accountText.setText(R.string.wg);
    }
    @Override
    public final void onDownloadStart() {
        downloadProgress.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the content's space, so the section does not change size while the
        // progress bar shows.
        downloadContent.setVisibility(View.INVISIBLE);
    }
    @Override
    public final void onUploadStart() {
        uploadProgress.setVisibility(View.VISIBLE);
        uploadContent.setVisibility(View.INVISIBLE);
    }
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lj);
        Toolbar toolbar = (Toolbar) findViewById(R.id.aoh);
        setTranslucentStatusBar(toolbar);
        toolbar.setTitle(R.string.a2b);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Navigation clicks go to action 0 of the shared click listener; the three rows below use
        // actions 1 to 3.
        toolbar.setNavigationOnClickListener(new SyncDataClickListener(this, 0));
        uploadProgress = (ProgressBar)findViewById(R.id.ape);
        uploadContent = findViewById(R.id.apd);
        downloadProgress = (ProgressBar)findViewById(R.id.a8h);
        downloadContent = findViewById(R.id.a8g);
        accountText = (TextView)findViewById(R.id.zu);
        LastSignedInAccountStore store = LastSignedInAccountStore.getInstance(this);
        GoogleSignInAccount account;
        // Reads the cached account while holding the store's own lock, so the read cannot
        // interleave with code that updates it under that lock.
        synchronized (store) {
            account = store.account;
        }
        // With no cached account, the same placeholder text as onSignedOut is shown.
        if (account != null) {
            accountText.setText(account.p);
        }
        else {
            accountText.setText(R.string.wg);
        }
        View driveSection = findViewById(R.id.zs);
        driveSection.setOnClickListener(new SyncDataClickListener(this, 1));
        View importBackupButton = findViewById(R.id.apc);
        importBackupButton.setOnClickListener(new SyncDataClickListener(this, 2));
        findViewById(R.id.a8f).setOnClickListener(new SyncDataClickListener(this, 3));
        // Logged on each onCreate, so a recreated activity logs the event again.
        AnalyticsLogger.logEvent("SyncDataViewed");
    }
}
