package com.bumptech.glide;

import android.content.Context;

/**
 * Shared static helpers of the app (shrunk names).
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    // When the app was first opened, as written by NotepadApplication on the first launch; now if
    // that has not happened yet.
    public static long getFirstOpenTime(Context context) {
        return context.getSharedPreferences("app_version", 0).getLong("PREF_KEY_FIRST_OPEN_TIME", System.currentTimeMillis());
    }

    // Asks for the exact-alarm permission the reminders need: a notification under the given id
    // that opens this app's exact-alarm settings page.
    public static void notifyExactAlarmPermission(Context context, int notificationId) {
        android.app.NotificationManager manager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        android.content.Intent intent = new android.content.Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                android.net.Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        android.app.PendingIntent contentIntent = android.app.PendingIntent.getActivity(context, notificationId, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
        android.app.NotificationChannel channel = notifications.ChannelFactory.createChannel();
        manager.createNotificationChannel(channel);
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, channel.getId());
        builder.contentTitle = context.getString(com.dalmelin.notepad.easy.fast.note.pro.R.string.app_name);
        builder.contentText = context.getString(com.dalmelin.notepad.easy.fast.note.pro.R.string.h3b_exact_alarm_tip);
        builder.contentIntent = contentIntent;
        builder.notification.icon = com.dalmelin.notepad.easy.fast.note.pro.R.mipmap.icon_water_mark_bound;
        builder.setFlag(android.app.Notification.FLAG_AUTO_CANCEL, true);
        manager.notify(notificationId, builder.build());
    }

    // The text a list row or a reminder shows for a note: its content.
    public static String getDisplayText(com.dalmelin.notepad.model.Note note) {
        return note.getContent();
    }

    // Whether a note has no text to show, so a row shows its attachments instead.
    public static boolean hasNoText(com.dalmelin.notepad.model.Note note) {
        return getDisplayText(note).trim().isEmpty();
    }

    // Schedules a note's reminder: an alarm at its reminder time (note_alarm) that wakes
    // reminder.ReminderReceiver. A note whose reminder time is gone or past has its alarm cancelled.
    public static void scheduleReminder(Context context, com.dalmelin.notepad.model.Note note) {
        if (note.noteId == null) {
            return;
        }
        android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Named by string so these helpers do not depend on the reminder classes.
        android.content.Intent intent = new android.content.Intent("com.dalmelin.notepad.action.REMINDER").setClassName(context, "reminder.ReminderReceiver");
        intent.putExtra("reminder_note_id", note.noteId.longValue());
        android.app.PendingIntent alarm = android.app.PendingIntent.getBroadcast(context, note.noteId.intValue(), intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
        Long time = note.getServerId();
        if (time == null || time <= System.currentTimeMillis()) {
            alarmManager.cancel(alarm);
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(android.app.AlarmManager.RTC_WAKEUP, time, alarm);
        } else {
            alarmManager.setExactAndAllowWhileIdle(android.app.AlarmManager.RTC_WAKEUP, time, alarm);
        }
    }
}
