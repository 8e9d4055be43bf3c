/*
 * Builds and posts one tip notification from the counts of notes, reminders, to-dos and trashed
 * items handed over by UserTipWorker. run picks a tip type at random, falls back to the default
 * tip when the picked count is zero, and for each type sets the text, icon, analytics events and
 * extras on an intent for ExternalEnterAppActivity. That intent becomes an immutable
 * PendingIntent, the text and icon fill custom RemoteViews, and the notification is posted with
 * the fixed id 10010, replacing any tip still shown.
 */
package app.usertip;

import notifications.ChannelFactory;
import androidx.core.app.NotificationCompat;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.widget.RemoteViews;

import com.bumptech.glide.AppHelpers;
import com.dalmelin.notepad.ExternalEnterAppActivity;
import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.backup.DriveBackupManager;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.job.usertip.UserTipWorker;

import prefs.PrefsHelper;

import analytics.AnalyticsLogger;

import java.util.Random;

import channels.ChannelOptions;

public final class UserTipNotifier implements Runnable {
    /**
     * The counts fill the tip text and gate each tip: a zero count turns its tip into the default
     * one.
     */
    public final int todoCount;
    public final int trashCount;
    public final UserTipWorker worker;

    public final int noteCount;
    public final int reminderCount;

    public UserTipNotifier(UserTipWorker worker, int noteCount, int reminderCount, int todoCount, int trashCount) {
        this.worker = worker;
        this.noteCount = noteCount;
        this.reminderCount = reminderCount;
        this.todoCount = todoCount;
        this.trashCount = trashCount;
    }

    @Override
    public final void run() {
        worker.getClass();
        NotificationManager notificationManager = (NotificationManager) NotepadApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without the notification service nothing is posted and no event is logged.
        if (notificationManager == null) {
            return;
        }
        NotificationManager manager = notificationManager;


        Intent intent = new Intent(NotepadApplication.instance, ExternalEnterAppActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses the entry activity already in the task instead of
        // stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Pick a tip at random; 0 falls back to the default tip when the picked count is empty.
        int choice = new Random().nextInt(5) + 1;
        // tipType is 0 default, 1 notes, 2 reminders, 3 to-dos, 4 trash or 5 backup; each branch
        // below sets iconRes.
        int iconRes = 0;
        int tipType = 0;
        int noteCount = this.noteCount;
        int reminders = reminderCount;
        int todos = todoCount;
        int trashed = trashCount;
        if (choice != 1) {
            if (choice != 2) {
                if (choice != 3) {
                    if (choice != 4) {

                        // Choice 5 gives the backup tip only when auto backup is off and more than
                        // 259200000 ms (72 hours) have passed since the last one; with no stored
                        // time the default 0 lets it pass. Otherwise a second draw of 1 to 4
                        // applies the same count check.
                        if (choice != 5) {
                            tipType = 0;
                        } else if (!DriveBackupManager.isAutoBackupEnabled(NotepadApplication.instance) && System.currentTimeMillis() - PrefsHelper.getLong(0L, "UserTip", "PREF_KEY_BACKUP_TIP_TIME") > 259200000) {
                            // Storing now starts the next 72-hour wait before the backup tip can
                            // repeat.
                            PrefsHelper.putLong(System.currentTimeMillis(), "UserTip", "PREF_KEY_BACKUP_TIP_TIME");
                            tipType = 5;
                        } else {
                            int fallbackChoice = new Random().nextInt(4) + 1;
                            if (fallbackChoice == 1) {
                                if (noteCount > 0) {
                                    tipType = 1;
                                } else {
                                    tipType = 0;
                                }
                            } else if (fallbackChoice == 2) {
                                if (reminders > 0) {
                                    tipType = 2;
                                } else {
                                    tipType = 0;
                                }
                            } else if (fallbackChoice == 3) {
                                if (todos > 0) {
                                    tipType = 3;
                                } else {
                                    tipType = 0;
                                }
                            } else if (fallbackChoice == 4) {
                                if (trashed > 0) {
                                    tipType = 4;
                                } else {
                                    tipType = 0;
                                }
                            } else {
                                tipType = 0;
                            }

                        }
                    } else if (trashed > 0) {
                        tipType = 4;
                    }

                } else if (todos > 0) {
                    tipType = 3;
                }

            } else if (reminders > 0) {
                tipType = 2;
            }

        } else if (noteCount > 0) {
            tipType = 1;
        }

        String text;
        if (tipType == 1) {
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_COUNT");
            // Type 1 needs a positive count, so this branch means one note: a3f takes no number,
            // a3h takes the count.
            if (noteCount <= 1) {
                text = NotepadApplication.instance.getString(R.string.a3f);
            } else {
                text = NotepadApplication.instance.getString(R.string.a3h, noteCount);
            }

            AnalyticsLogger.logEvent("UserTipNoteCountShow");
            iconRes = R.drawable.v7;
        } else if (tipType == 2) {
            // On API 31 and above, without exact-alarm permission, the run asks for it and
            // returns. No reminder tip and no "UserTipShowed" event this run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!((AlarmManager) NotepadApplication.instance.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms()) {
                    AppHelpers.notifyExactAlarmPermission(NotepadApplication.instance, 10012);
                    return;
                }
            }
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_REMINDER_COUNT");
            text = NotepadApplication.instance.getString(R.string.a3i, reminders);
            AnalyticsLogger.logEvent("UserTipReminderCountShow");
            iconRes = R.drawable.v9;
        } else if (tipType == 3) {
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_TODO_LIST");
            // Coin flip between the count text and the generic text; EXTRA_KEY_NOTIFICATION_DES
            // records which one, and both paths also log UserTipTodoListShow.
            if (Math.random() > 0.5) {
                text = NotepadApplication.instance.getString(R.string.a3j, todos);
                intent.putExtra("EXTRA_KEY_NOTIFICATION_DES", "Count");
                AnalyticsLogger.logEvent("UserTipTodoListCountShow");
            } else {
                text = NotepadApplication.instance.getString(R.string.a3k);
                intent.putExtra("EXTRA_KEY_NOTIFICATION_DES", "Check");
                AnalyticsLogger.logEvent("UserTipTodoListCheckShow");
            }

            AnalyticsLogger.logEvent("UserTipTodoListShow");
            iconRes = R.drawable.vc;
        } else if (tipType == 4) {
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_NOTIFICATION_USER_TIP_NOTE_TRASH");
            // Same split as to-dos: Reduce shows the trash count, Clear does not.
            if (Math.random() > 0.5) {
                text = NotepadApplication.instance.getString(R.string.a3l, trashed);
                intent.putExtra("EXTRA_KEY_NOTIFICATION_DES", "Reduce");
                AnalyticsLogger.logEvent("UserTipTrashReduceShow");
            } else {
                text = NotepadApplication.instance.getString(R.string.a3m);
                intent.putExtra("EXTRA_KEY_NOTIFICATION_DES", "Clear");
                AnalyticsLogger.logEvent("UserTipTrashClearShow");
            }

            AnalyticsLogger.logEvent("UserTipTrashShow");
            iconRes = R.drawable.vd;
        } else if (tipType == 5) {
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_NOTIFICATION_USER_TIP_BACKUP");
            text = NotepadApplication.instance.getString(R.string.a3g);
            AnalyticsLogger.logEvent("UserTipBackupShow");
            iconRes = R.drawable.ux;
        } else {
            intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", "INTENT_EXTRA_NOTIFICATION_USER_TIP_DEFAULT");
            // The Check text needs at least one note; otherwise, or on the other half of the flip,
            // the Record text is used.
            if (Math.random() > 0.5 && noteCount > 0) {
                text = NotepadApplication.instance.getString(R.string.a3e);
                intent.putExtra("EXTRA_KEY_NOTIFICATION_DES", "Check");
                AnalyticsLogger.logEvent("UserTipDefaultCheckShow");
            } else {
                text = NotepadApplication.instance.getString(R.string.a3d);
                intent.putExtra("EXTRA_KEY_NOTIFICATION_DES", "Record");
                AnalyticsLogger.logEvent("UserTipDefaultRecordShow");
            }

            AnalyticsLogger.logEvent("UserTipDefaultShow");
            iconRes = R.drawable.v4;
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes each new tip overwrite the extras of the
        // earlier pending intent to the same activity; from API 31 a mutability flag such as
        // FLAG_IMMUTABLE is required.
        PendingIntent activity = PendingIntent.getActivity(NotepadApplication.instance, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from API 26: the channel gets lights, vibration and the default
            // notification sound (RingtoneManager type 2) and is registered on every run before
            // the builder takes its id. Older versions get a null channel id.
            NotificationChannel channel = ChannelFactory.createChannel();
            ChannelOptions.enableLights(channel);
            ChannelOptions.enableVibration(channel);
            ChannelFactory.setSound(channel, RingtoneManager.getDefaultUri(2));
            manager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(NotepadApplication.instance, channel.getId());
        } else {
            builder = new NotificationCompat.Builder(NotepadApplication.instance, (String) null);
        }

        RemoteViews remoteViews = new RemoteViews(NotepadApplication.instance.getPackageName(), R.layout.m5);
        remoteViews.setTextViewText(R.id.a7v, text);
        remoteViews.setImageViewResource(R.id.aaq, iconRes);
        // On API 31 and above, the collapsed view uses the text-only layout gu. The m5 layout,
        // with text and icon, becomes the expanded view under DecoratedCustomViewStyle. Below 31, m5 is the
        // only content view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RemoteViews collapsedViews = new RemoteViews(NotepadApplication.instance.getPackageName(), R.layout.gu);
            collapsedViews.setTextViewText(R.id.a7v, text);
            builder.contentView = collapsedViews;
            builder.bigContentView = remoteViews;
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        } else {
            builder.contentView = remoteViews;
        }

        // The heads-up view is always the full m5 layout with text and icon, at every API level.
        builder.headsUpContentView = remoteViews;
        // Auto-cancel removes the tip once the user taps it.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.setDefaults(Notification.DEFAULT_SOUND);

        long[] pattern = {0};
        // Vibration pattern and small icon are written straight onto the builder's notification
        // before build; PRIORITY_HIGH lets versions below API 26 show it heads-up.
        Notification notification = builder.notification;
        notification.vibrate = pattern;
        notification.icon = R.mipmap.icon_water_mark_bound;
        builder.priority = Notification.PRIORITY_HIGH;
        builder.contentIntent = activity;
        manager.notify(10010, builder.build());
        // Logged only after notify, so this event counts tips actually posted.
        AnalyticsLogger.logEvent("UserTipShowed");
    }
}
