/*
 * Packs several small unrelated actions into one Runnable so each can be posted to a handler or
 * executor. The kind number picks the branch, target is cast to whatever that branch expects, and
 * flag is the one boolean each branch needs. The branches cover a splash-screen config timeout, a
 * settings switch, list refresh, PDF conversion results, backup error tips, analytics setup, and a
 * toggle pushed to the app's own content provider.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.notelist.fragment.NoteListFragment;
import app.splash.SplashBaseActivity;

import com.dalmelin.notepad.backup.DriveBackupManager;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.tips.TipDisplayTask;

import prefs.PrefsHelper;

import analytics.AnalyticsLogger;

public final class DeferredTask implements Runnable {
    // Selects which deferred action run() performs.
    public final int kind;

    /**
     * Meaning depends on kind: enable flag, switch state, refresh request, success, or forcing a
     * tip.
     */
    public final boolean flag;

    /**
     * Cast in run() to the type the chosen kind needs; a mismatched kind and target throws
     * ClassCastException.
     */
    public final Object target;

    public DeferredTask(int kind, Context target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    public DeferredTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                // Logs the timeout before handing control back to the splash activity.
                SplashBaseActivity activity = (SplashBaseActivity) target;
                AnalyticsLogger.logEvent("UpdateConfigTimeOut");
                activity.continueLaunch(flag);
                return;
            }
            case 4:
                ((SettingActivity) target).notificationSwitch.setChecked(flag);
                return;
            case 3: {
                NoteListFragment fragment = (NoteListFragment) target;
                if (flag) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                // The message is shown before the loading indicator is hidden, whatever the
                // result.
                NoteDetailActivity activity = (NoteDetailActivity) target;
                int messageRes;
                if (flag) {
                    AnalyticsLogger.logEvent("ConvertToPDFSucceed");
                    messageRes = R.string.convert_pdf_succeeded;
                } else {
                    AnalyticsLogger.logEvent("ConvertToPDFFailed");
                    messageRes = R.string.convert_pdf_failed;
                }
                activity.showMessage(messageRes);
                activity.hideLoading();
                return;
            }
            case 1: {
                Activity activity = (Activity) target;
                // The storage tip is checked first; the auth tip is considered only when the
                // storage branch is not taken, so at most one tip is posted per run.
                if (DriveBackupManager.isAutoBackupEnabled(activity)) {
                    boolean storageException = PrefsHelper.getBoolean("backup_helper", "auto_backup_storage_exception", false);
                    // Tips are shown at most once a day unless forced by flag.
                    if (storageException && (System.currentTimeMillis()
                            - PrefsHelper.getLong(0L, "backup_helper", "auto_backup_storage_exception_show_tip_time") > 86400000L
                            || flag)) {
                        // The tip goes to the main thread, and the time is saved right away; with
                        // no saved time the default 0 makes the first tip pass the 86400000 ms (24
                        // h) check.
                        new Handler(Looper.getMainLooper()).post(new TipDisplayTask(activity, 2));
                        PrefsHelper.putLong(System.currentTimeMillis(), "backup_helper",
                                "auto_backup_storage_exception_show_tip_time");
                    } else if (PrefsHelper.getBoolean("backup_helper", "auto_backup_auth_exception", false)
                            && (System.currentTimeMillis()
                            - PrefsHelper.getLong(0L, "backup_helper", "auto_backup_auth_exception_show_tip_time") > 86400000L
                            || flag)) {
                        new Handler(Looper.getMainLooper()).post(new TipDisplayTask(activity, 3));
                        PrefsHelper.putLong(System.currentTimeMillis(), "backup_helper",
                                "auto_backup_auth_exception_show_tip_time");
                    }
                }
                return;
            }
            case 0: {
                boolean enabled = flag;
                // initialized is set only after the instance and flag are in place, so readers of
                // it see a ready logger.
                AnalyticsLogger.firebaseAnalytics = FirebaseAnalytics.getInstance((Application) target);
                AnalyticsLogger.collectionEnabled = enabled;
                AnalyticsLogger.firebaseAnalytics.a.zza(Boolean.valueOf(enabled));
                AnalyticsLogger.initialized = true;
                return;
            }
            default:
                Context context = (Context) target;
                try {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("KEY_TOGGLE_OPENED", flag);
                    Uri parse = Uri.parse("content://" + context.getPackageName() + ".ToggleData");
                    context.getContentResolver().call(parse, "METHOD_SET_TOGGLE_SWITCH", (String) null, bundle);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
