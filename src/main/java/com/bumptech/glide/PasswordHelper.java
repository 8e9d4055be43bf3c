package com.bumptech.glide;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.lock.AppLock;
import prefs.PrefsHelper;


/**
 * The app's own helpers (not Glide): the app-lock password state kept in "password_preferences";
 * also the name, extension and path of a picked file.
 */
public final class PasswordHelper {

    /**
     * Whether a password exists: a PIN or a pattern is stored.
     */
    public static boolean hasPassword() {
        return !TextUtils.isEmpty(PrefsHelper.getString("password_preferences", "encode_password", ""))
                || !TextUtils.isEmpty(PrefsHelper.getString("password_preferences", "encode_pattern_locker_password", ""));
    }

    /**
     * Turns the app lock on or off. Turning it on also starts the screen-off and home-key watch of
     * the lock manager, which is otherwise registered only at start-up.
     */
    public static void setLockEnabled(boolean enabled) {
        PrefsHelper.putBoolean("password_preferences", "password_access_flag", enabled);
        if (enabled) {
            AppLock.manager.registerReceivers();
        }
    }

    /**
     * The stored encoded PIN, or null when no PIN is stored (the pattern is in use).
     */
    public static String getEncodedPin() {
        String encoded = PrefsHelper.getString("password_preferences", "encode_password", "");
        if (TextUtils.isEmpty(encoded)) {
            return null;
        }
        return encoded;
    }

    /**
     * Shows the lock screen over the given activity.
     */
    public static void showLockScreen(Activity activity) {
        Intent intent = new Intent().setClassName(activity, "com.dalmelin.notepad.password.PasswordActivity");
        intent.putExtra("INTENT_EXTRA_STATE", 1);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /** The name a picked file shows to the user: the provider's display name, else the uri's last part. */
    public static String getDisplayName(android.content.Context context, android.net.Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (android.database.Cursor cursor = context.getContentResolver().query(uri, new String[]{android.provider.OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String last = uri.getLastPathSegment();
        return last == null ? "" : last;
    }

    /** The extension of a file name with its dot, such as ".jpg"; "" when it has none. */
    public static String getExtension(String name) {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
    }

    /** The file path behind a uri: a file uri's own path, or the media store's path of a content uri; null if unknown. */
    public static String getFilePath(android.content.Context context, android.net.Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
