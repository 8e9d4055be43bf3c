/*
 * Runnable for home-screen jobs, picking one by an action code fixed at construction. The actions
 * show a feedback dialog, launch a background refresh, start LongPressConfig, run start-up checks,
 * show an education tip, or pass on the auto-backup error flag. The start-up checks cover the
 * notification permission and analytics for theme, first open and layout. The remaining actions
 * load categories and post them to the UI thread through HomeListUpdater. The start-up checks read
 * the layout flags that HomeClickListener writes. The category load fills HomeActivity.cachedNotes
 * for HomeClickListener action 10.
 */
package app.home.listener;

import android.os.Build;

import analytics.AnalyticsLogger;

import app.bitmap.TaggedHolder;
import app.tasks.DeferredTask;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ActivityCompat;

import coroutine.CoroutineLauncher;

import db.AppDefaults;

import dispatch.CoroutineDispatchers;

import app.feedback.FeedbackDialog;

import java.util.ArrayList;

import config.LongPressConfig;

import prefs.PrefsHelper;

import refresh.RefreshTask;

import scope.ScopeProvider;

import theme.ThemeUtils;

public final class HomeTask implements Runnable {

    public final int action;
    public final HomeActivity activity;

    public HomeTask(HomeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final HomeActivity activity = this.activity;
        switch (action) {
            case 0:
                // The feedback dialog is skipped for an activity that is finishing or destroyed.
                // When the dialog is shown, a preference flag and an analytics event record it.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                FeedbackDialog dialog = new FeedbackDialog(activity, 0);
                dialog.show();
                PrefsHelper.putBoolean("note_home", "home_disappointment_questionnaire_showed", true);
                AnalyticsLogger.logEvent("DisappointmentDialogShow");
                break;

            case 1:
                // RefreshTask runs on the background dispatcher within the scope from
                // ScopeProvider, not on the thread that ran this task.
                CoroutineLauncher.launch(ScopeProvider.get(), CoroutineDispatchers.background,
                        new RefreshTask(activity, false, null), 2);
                break;
            case 2:
                new LongPressConfig(activity).start(activity);
                break;
            case 3:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Ask for the notification permission only once, and only while notifications are off
                    if (PrefsHelper.getInt(0, "note_home", "home_notification_switch_showed_count") == 0
                            && !NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 10000);
                        // The counter is read again and incremented, so after the first request
                        // the == 0 check blocks further requests.
                        PrefsHelper.putInt(PrefsHelper.getInt(0, "note_home", "home_notification_switch_showed_count") + 1,
                                "note_home", "home_notification_switch_showed_count");
                    }
                }
                AnalyticsLogger.logEvent(ThemeUtils.isNightMode(activity) ? "DarkMode" : "NotDarkMode");

                // first_open defaults to true, so AppFirstOpen is logged only on the first run
                // with no stored value, and then the flag is cleared.
                if (PrefsHelper.getBoolean("PREF_FILE_HOME", "first_open", true)) {
                    PrefsHelper.putBoolean("PREF_FILE_HOME", "first_open", false);
                    AnalyticsLogger.logEvent("AppFirstOpen");
                }
                // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, which fits easily in an int.
                // Layout analytics are logged only once more than a day has passed since first
                // open.
                if (System.currentTimeMillis() - com.bumptech.glide.AppHelpers.getFirstOpenTime(activity) > 24 * 60 * 60 * 1000) {
                    // Reads the flags that HomeClickListener case 5 writes. Both default to true,
                    // so with nothing saved GridSpreadDisplay is logged.
                    if (PrefsHelper.getBoolean("Content_Utils", "KEY_IS_GRID", true)) {
                        if (PrefsHelper.getBoolean("Content_Utils", "KEY_IS_SPREAD", true)) {
                            AnalyticsLogger.logEvent("GridSpreadDisplay");
                        } else {
                            AnalyticsLogger.logEvent("GridDisplay");
                        }
                    } else {
                        if (PrefsHelper.getBoolean("Content_Utils", "KEY_IS_SPREAD", true)) {
                            AnalyticsLogger.logEvent("VerticalSpreadDisplay");
                        } else {
                            AnalyticsLogger.logEvent("VerticalDisplay");
                        }
                    }
                }
                break;

            case 4:
                activity.educationTip.showMessage(activity.getString(R.string.u9), activity.bottomBar, false);
                break;

            case 5:
                // The flag is read and handed to a DeferredTask on the primary executor, then
                // cleared, so the same error state is passed on only once.
                boolean exception = activity.autoBackupException;
                TaggedHolder.executeOnPrimary(new DeferredTask(1, activity, exception));
                activity.autoBackupException = false;
                break;

            case 6:
                // Categories are loaded here and handed to the UI thread, where HomeListUpdater
                // writes cachedNotes. Action 6 only caches the list, while every unlisted action,
                // such as 7, also displays it.
                ArrayList categories0 = AppDefaults.noteDatabase.getCategories();
                activity.runOnUiThread(new HomeListUpdater(activity, categories0, 0));
                break;

            default:
                ArrayList categories1 = AppDefaults.noteDatabase.getCategories();
                activity.runOnUiThread(new HomeListUpdater(activity, categories1, 1));
                break;
        }
    }
}
