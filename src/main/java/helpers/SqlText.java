package helpers;

import android.view.View;

import app.setting.SettingClickListener;

import com.dalmelin.notepad.setting.SettingActivity;

/**
 * Settings-screen wiring helper: puts the numbered settings action on a row and hands back the
 * next view of the screen.
 */
public final class SqlText {
    private SqlText() {
    }

    public static View bindClickAndFind(SettingActivity activity, int action, View row, int nextId) {
        row.setOnClickListener(new SettingClickListener(activity, action));
        return activity.findViewById(nextId);
    }
}
