/*
 * Saves a user-made category as the default note category once its button becomes checked. It
 * writes type code 5 and the category's id to note_settings_preferences, closes the dialog, sets
 * the shared flag and logs an event; unchecking is ignored.
 */
package app.setting;

import android.app.Dialog;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDialog;

import prefs.PrefsHelper;

import analytics.AnalyticsLogger;

import app.category.Category;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CustomCategoryCheckListener
    implements CompoundButton.OnCheckedChangeListener
{
    public final Category category;
    public final Dialog dialog;
    /**
     * Set to true only after a category is saved, so a dismiss listener holding the same flag,
     * such as SettingDismissListener, can tell that a choice was made.
     */
    public final AtomicBoolean flag;

    public CustomCategoryCheckListener(Category category1, AppCompatDialog actiondialog, AtomicBoolean atomicboolean)
    {
        category = category1;
        dialog = actiondialog;
        flag = atomicboolean;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag1)
    {
        if (flag1)
        {
            PrefsHelper.putInt(5, "note_settings_preferences", "settings_default_category_type");
            PrefsHelper.putLong(category.id, "note_settings_preferences", "settings_category_id");
            dialog.dismiss();
            flag.set(true);
            AnalyticsLogger.logEvent("DefaultCustomCategory");
            return;
        } else
        {
            return;
        }
    }
}
