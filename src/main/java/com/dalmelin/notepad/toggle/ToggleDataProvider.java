/*
 * Keeps the toggle's opened flag in the private preferences file "toggle_preferences" and makes
 * the notification follow it. call dispatches on the method name. GET reads the flag, which is
 * false when it was never set. SET stores the flag, then passes it to showToggle. UPDATE
 * re-applies the stored flag without changing it. showToggle either cancels the notification or
 * posts an ongoing one whose tap and actions are PendingIntents built by jump and closeConfirm.
 */
package com.dalmelin.notepad.toggle;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.dalmelin.notepad.easy.fast.note.pro.R;

/**
 * Provider of authority "<package>.ToggleData": keeps whether the notification-bar toggle is
 * opened, and shows or removes the toggle notification to match. Reached only through
 * ContentResolver.call with METHOD_GET_TOGGLE_SWITCH (answers KEY_TOGGLE_OPENED),
 * METHOD_SET_TOGGLE_SWITCH (takes KEY_TOGGLE_OPENED) and METHOD_UPDATE_TOGGLE (shows the
 * notification again when the toggle is opened).
 */
public class ToggleDataProvider extends ContentProvider {
    public static final String METHOD_GET_TOGGLE_SWITCH = "METHOD_GET_TOGGLE_SWITCH";
    public static final String METHOD_SET_TOGGLE_SWITCH = "METHOD_SET_TOGGLE_SWITCH";
    public static final String METHOD_UPDATE_TOGGLE = "METHOD_UPDATE_TOGGLE";
    public static final String KEY_TOGGLE_OPENED = "KEY_TOGGLE_OPENED";
    public static final String PREFS = "toggle_preferences";
    public static final String PREF_OPENED = "toggle_opened";
    public static final String CHANNEL_ID = "notepad_toggle";
    /**
     * The same id is used for posting and cancelling, so each post replaces the previous toggle
     * notification and cancel removes it.
     */
    public static final int NOTIFICATION_ID = 20001;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Context context = getContext();
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (METHOD_GET_TOGGLE_SWITCH.equals(method)) {
            Bundle result = new Bundle();
            result.putBoolean(KEY_TOGGLE_OPENED, preferences.getBoolean(PREF_OPENED, false));
            return result;
        }
        if (METHOD_SET_TOGGLE_SWITCH.equals(method)) {
            // A missing extras bundle or a missing key both count as false, so SET with no extras
            // closes the toggle.
            boolean opened = extras != null && extras.getBoolean(KEY_TOGGLE_OPENED);
            // apply writes asynchronously, so showToggle is given opened directly instead of
            // rereading the preference.
            preferences.edit().putBoolean(PREF_OPENED, opened).apply();
            showToggle(context, opened);
            return null;
        }
        if (METHOD_UPDATE_TOGGLE.equals(method)) {
            // Re-posts from the stored state: stored true rebuilds the notification, and stored
            // false cancels it again.
            showToggle(context, preferences.getBoolean(PREF_OPENED, false));
            return null;
        }
        return super.call(method, arg, extras);
    }

    /**
     * Posts the toggle notification with its quick actions, or removes it.
     */
    public static void showToggle(Context context, boolean opened) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification service there is nothing to show or cancel, so the call does
        // nothing.
        if (manager == null) {
            return;
        }
        if (!opened) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification needs a channel, and creating the same channel again
            // on each post is allowed. Low importance keeps the toggle silent.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.toggle_channel_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // The intents from jump differ only in their extra, which PendingIntent matching ignores.
        // The distinct request codes 0, 1 and 3 keep them separate; with equal codes,
        // FLAG_UPDATE_CURRENT would give all three the last extra.
        builder.setSmallIcon(R.drawable.toggle_small_icon)
                .setContentTitle(context.getString(R.string.toggle_title))
                .setOngoing(true)
                .setShowWhen(false)
                .setContentIntent(jump(context, "INTENT_EXTRA_TOGGLE_HOME_CLICK", 0))
                .addAction(0, context.getString(R.string.toggle_add), jump(context, "INTENT_EXTRA_TOGGLE_ADD_CLICK", 1))
                .addAction(0, context.getString(R.string.toggle_setting), jump(context, "INTENT_EXTRA_TOGGLE_SETTING_CLICK", 3))
                .addAction(0, context.getString(R.string.toggle_close), closeConfirm(context));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Builds an activity PendingIntent to HomeActivity that carries the from string under
     * EXTRA_KEY_JUMP_FROM_WHERE, so the activity can read which part of the notification was
     * tapped.
     */
    public static PendingIntent jump(Context context, String from, int requestCode) {
        Intent intent = new Intent().setClassName(context, "com.dalmelin.notepad.home.HomeActivity");
        intent.putExtra("EXTRA_KEY_JUMP_FROM_WHERE", from);
        // NEW_TASK is required to start an activity from a notification; CLEAR_TOP brings back an
        // existing HomeActivity instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Opens the "turn off the toggle?" confirmation. */
    public static PendingIntent closeConfirm(Context context) {
        Intent intent = new Intent().setClassName(context, "com.dalmelin.notepad.toggle.ToggleCloseConfirmActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Query, getType, insert, delete and update are inert, returning null or 0.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
