/*
 * Runs one of several fixed app jobs, chosen by an integer id, when posted as a Runnable. The jobs
 * refresh ad settings, exit the process, set or clear the launcher badge count, reset backup error
 * flags, post filter and settings events on EventBus, and cache whether widget pinning is
 * supported. Each case works on its own and touches only the static fields and singletons it
 * names.
 */
package app.init;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import badge.BadgeException;
import badge.BadgeUpdater;

import org.greenrobot.eventbus.EventBus;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.backup.BackupReceiver;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import adcache.AdCacheManager;

import db.AppDefaults;
import db.NoteDatabase;

import events.FilterState;
import events.SettingsEvent;

import prefs.PrefsHelper;

import app.iab.model.AdSettingsHolder;
import app.iab.model.QueryLauncher;

import settings.AdSettings;

import widgets.ConfigTasks;

public final class TaskRunnable implements Runnable {
    public final int taskId;

    public TaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 1: {
                AdSettings adSettings = AdSettingsHolder.settings;
                AdSettingsHolder fetcher = AdCacheManager.getSettingsHolder();
                // Queues a QueryLauncher with code 2, giving it the same holder it is queued on.
                fetcher.enqueue(new QueryLauncher(fetcher, 2));
                break;
            }
            case 2: {
                NotepadApplication application = NotepadApplication.instance;
                // Exit status -1 ends the process immediately, so nothing after it in this case
                // runs.
                System.exit(-1);
                break;
            }
            case 3:
                try {
                    NotepadApplication application = NotepadApplication.instance;
                    try {
                        // A count of 0 clears the badge. A BadgeException is swallowed, and any
                        // other Exception is printed.
                        BadgeUpdater.applyCount(application, 0);
                    } catch (BadgeException exception) {
                        if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                        }
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
                break;
            case 4: {
                int i = BackupReceiver.NONE;
                // Both backup error flags in the backup_helper preferences are reset to false.
                PrefsHelper.putBoolean("backup_helper", "auto_backup_auth_exception", false);
                PrefsHelper.putBoolean("backup_helper", "auto_backup_storage_exception", false);
                break;
            }
            case 5: {
                Intent intent = HomeActivity.launchIntent;
                // Cases 5 and 6 differ only in the filter code and drawable sent with the
                // FilterState event.
                EventBus.getDefault().post(new FilterState(7, R.drawable.x7));
                break;
            }
            case 6: {
                Intent intent = HomeActivity.launchIntent;
                EventBus.getDefault().post(new FilterState(3, R.drawable.p5));
                break;
            }
            case 7: {
                try {
                    int i = NoteDatabase.NONE;
                    // Counts notes that are neither archived nor trashed; in SQL, IS NOT 1 also
                    // matches rows where the column is NULL.
                    int size = AppDefaults.noteDatabase
                            .queryNotes(5, " WHERE note_archived IS NOT 1 AND note_trashed IS NOT 1", "")
                            .size();
                    // With no matching notes the badge is left as it is rather than set to zero,
                    // and any failure in the query is swallowed silently.
                    if (size > 0) {
                        try {
                            NotepadApplication application2 = NotepadApplication.instance;
                            try {
                                BadgeUpdater.applyCount(application2, size);
                            } catch (BadgeException exception3) {
                                if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                                }
                            }
                        } catch (Exception exception4) {
                            exception4.printStackTrace();
                        }
                    }
                } catch (Exception exception5) {
                }
                break;
            }
            case 8: {
                int i2 = SettingActivity.DEFAULT_FLAGS;
                // Posts an empty SettingsEvent, leaving subscribers to decide what to refresh.
                EventBus.getDefault().post(new SettingsEvent());
                break;
            }
            case 9: {
                // The result is cached in a static field, so the lookup runs only while the field
                // is null. If no AppWidgetManager is returned, the field stays null and a later
                // run tries again.
                if (ConfigTasks.pinSupported == null) {
                    AppWidgetManager instance = AppWidgetManager.getInstance(NotepadApplication.instance);
                    if (instance != null) {
                        // Pin requests exist only from API 26 (O), so older devices record FALSE.
                        ConfigTasks.pinSupported =
                                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ?
                                        Boolean.valueOf(instance.isRequestPinAppWidgetSupported()) :
                                        Boolean.FALSE;
                    }
                }
                break;
            }
            default: {
                // Any other id only reads a static field and does nothing else.
                int i3 = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
        }
    }
}
