/*
 * Consumes every long press on a settings row: onLongClick ignores the view and returns true, so
 * Android treats the press as handled and performs no click afterwards.
 */
package app.setting;

import android.view.View;

import com.dalmelin.notepad.setting.SettingActivity;

import config.LongPressConfig;

public final class SettingLongClickListener implements View.OnLongClickListener {
    public final SettingActivity activity;

    public SettingLongClickListener(SettingActivity settingActivity, LongPressConfig longPressConfig) {
        this.activity = settingActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int flags = SettingActivity.DEFAULT_FLAGS;
        SettingActivity settingActivity = this.activity;
        settingActivity.getClass();
        return true;
    }
}
