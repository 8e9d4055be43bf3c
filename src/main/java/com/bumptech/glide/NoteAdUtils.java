package com.bumptech.glide;

import prefs.PrefsHelper;

/**
 * The app's own helper (not Glide): stores the date format chosen in settings, which the note
 * list and the settings screen read back.
 */
public final class NoteAdUtils {
    private NoteAdUtils() {
    }

    public static void saveDateFormat(String pattern) {
        PrefsHelper.putString("note_settings_preferences", "settings_date_format", pattern);
    }
}
