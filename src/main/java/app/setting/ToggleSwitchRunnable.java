/*
 * Runs one of two jobs chosen by type and posts the result to the UI thread. Type 0 asks the app's
 * ToggleData content provider whether the toggle is open and passes the answer to a DeferredTask.
 * Any other type loads the note categories and hands them to a CategoryDialogTask.
 */
package app.setting;

import android.net.Uri;
import android.os.Bundle;

import com.dalmelin.notepad.setting.SettingActivity;

import app.tasks.DeferredTask;

import db.AppDefaults;

import java.util.ArrayList;

public final class ToggleSwitchRunnable
    implements Runnable
{
    public final int type;
    public final SettingActivity activity;

    public ToggleSwitchRunnable(SettingActivity settingactivity, int i)
    {
        type = i;
        activity = settingactivity;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
        case 0:
        {
            boolean opened = false;
            try
            {
                Bundle bundle = activity.getContentResolver().call(Uri.parse("content://" + activity.getPackageName() + ".ToggleData"), "METHOD_GET_TOGGLE_SWITCH", null, null);
                // A null bundle or a missing key both give false.
                opened = bundle != null && bundle.getBoolean("KEY_TOGGLE_OPENED");
            }
            catch (IllegalArgumentException illegalargumentexception)
            {
                illegalargumentexception.printStackTrace();
            }
            activity.runOnUiThread(new DeferredTask(4, activity, opened));
            return;
        }
        default:
        {
            // The categories are loaded here, and only the dialog work goes through runOnUiThread.
            ArrayList arraylist = AppDefaults.noteDatabase.getCategories();
            activity.runOnUiThread(new CategoryDialogTask(activity, arraylist, 1));
            return;
        }
        }
    }
}
