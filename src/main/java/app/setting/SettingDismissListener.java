/*
 * On dismissal of the default-category dialog, refreshes the settings screen's category label from
 * stored preferences and shows a saved toast when the shared flag was set.
 */
package app.setting;

import android.content.DialogInterface;
import android.widget.Toast;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.setting.SettingActivity;

import app.loader.NoteCategoryLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SettingDismissListener
    implements DialogInterface.OnDismissListener
{
    public final SettingActivity activity;
    public final AtomicBoolean flag;

    public SettingDismissListener(SettingActivity settingactivity, AtomicBoolean atomicboolean)
    {
        activity = settingactivity;
        flag = atomicboolean;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface)
    {
        // The label is reloaded on every dismissal, including a cancel, so it always matches what
        // is stored.
        activity.noteCategoryText.setText(NoteCategoryLoader.load(activity).label);
        // The flag is true only when a check listener saved a choice.
        if (flag.get())
        {
            Toast.makeText(activity, R.string.default_category_saved, Toast.LENGTH_SHORT).show();
        }
    }
}
