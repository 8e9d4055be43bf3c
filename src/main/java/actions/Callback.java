package actions;

import com.dalmelin.notepad.setting.SettingActivity;

import events.SettingsEvent;
import picker.OnColorPickedListener;
import prefs.PrefsHelper;

/**
 * Colour-picker results; kind picks what the colour is for. 8: the theme colour of the settings
 * screen, stored in "theme_file" as the decimal string of the colour; the settings screen and the
 * home screen are created again in the new theme.
 */
public final class Callback implements OnColorPickedListener {
    public final Object target;
    public final int kind;

    public Callback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onColorPicked(int color) {
        switch (kind) {
            case 8: {
                SettingActivity activity = (SettingActivity) target;
                PrefsHelper.putString("theme_file", "theme_color", String.valueOf(color));
                org.greenrobot.eventbus.EventBus.getDefault().post(new SettingsEvent());
                activity.recreate();
                return;
            }
            default:
                throw new IllegalArgumentException("Callback kind " + kind);
        }
    }
}
