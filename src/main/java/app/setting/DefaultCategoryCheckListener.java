/*
 * Handles check changes for the default-category dialog and for the note-colour "follow" switch,
 * with the type field choosing the branch. Types 0 to 2 save a built-in default category, close
 * the dialog and set a shared flag. Any other type toggles the colour palette of a
 * NoteColorActivity and stores the follow setting. That branch then forwards the event to the
 * activity's own listener.
 */
package app.setting;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.notes.color.NoteColorActivity;

import prefs.PrefsHelper;

import analytics.AnalyticsLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DefaultCategoryCheckListener
    implements CompoundButton.OnCheckedChangeListener
{
    public final int type;
    public final Dialog dialog;
    /**
     * What this holds depends on type: an AtomicBoolean for types 0 to 2 and a ViewGroup for any
     * other type, in which case dialog must also be a NoteColorActivity or the casts fail.
     */
    public final Object manager;

    public DefaultCategoryCheckListener(Dialog dialog, Object obj, int type)
    {
        this.type = type;
        this.dialog = dialog;
        manager = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        // 0: all notes, 1: to-do list, 2: reminders, otherwise: note background color follow switch
        switch (type)
        {
        case 0:
        {
            AtomicBoolean atomicboolean = (AtomicBoolean)manager;
            if (flag)
            {
                // The stored code is not the switch type: type 0 saves code 1, type 1 saves 7 and
                // type 2 saves 4.
                PrefsHelper.putInt(1, "note_settings_preferences", "settings_default_category_type");
                // Built-in categories have no category id, so -1 replaces any id left by an
                // earlier custom choice.
                PrefsHelper.putLong(-1L, "note_settings_preferences", "settings_category_id");
                dialog.dismiss();
                atomicboolean.set(true);
                AnalyticsLogger.logEvent("DefaultAllNote");
            }
            // When unchecked, nothing is written and the flag stays false, so no saved toast
            // appears on dismiss.
            return;
        }
        case 1:
        {
            AtomicBoolean atomicboolean1 = (AtomicBoolean)manager;
            if (flag)
            {
                PrefsHelper.putInt(7, "note_settings_preferences", "settings_default_category_type");
                PrefsHelper.putLong(-1L, "note_settings_preferences", "settings_category_id");
                dialog.dismiss();
                atomicboolean1.set(true);
                AnalyticsLogger.logEvent("DefaultTodoList");
            }
            return;
        }
        case 2:
        {
            AtomicBoolean atomicboolean2 = (AtomicBoolean)manager;
            if (flag)
            {
                PrefsHelper.putInt(4, "note_settings_preferences", "settings_default_category_type");
                PrefsHelper.putLong(-1L, "note_settings_preferences", "settings_category_id");
                dialog.dismiss();
                atomicboolean2.set(true);
                AnalyticsLogger.logEvent("DefaultReminder");
            }
            return;
        }
        default:
        {
            NoteColorActivity notecoloractivity = (NoteColorActivity)dialog;
            ViewGroup container = (ViewGroup)manager;
            if (flag)
            {
                // Following the note background hides the picker views and blocks palette taps;
                // the palette is refreshed after each change.
                container.setVisibility(View.GONE);
                if (notecoloractivity.pickerContainer != null)
                {
                    notecoloractivity.pickerContainer.setVisibility(View.GONE);
                }
                notecoloractivity.paletteAdapter.clickable = false;
                notecoloractivity.paletteAdapter.notifyDataSetChanged();
                // The empty string clears the palette's selected colour, leaving none highlighted
                // while the setting is on.
                notecoloractivity.paletteAdapter.selectedColor = "";
                notecoloractivity.paletteAdapter.notifyDataSetChanged();
                PrefsHelper.putBoolean("note_settings_preferences", "settings_note_bg_color_follow", true);
            } else
            {
                // Turning the switch off re-enables the palette and shows the container again, but
                // the selected colour that was cleared earlier is not restored.
                notecoloractivity.paletteAdapter.clickable = true;
                notecoloractivity.paletteAdapter.notifyDataSetChanged();
                container.setVisibility(View.VISIBLE);
                PrefsHelper.putBoolean("note_settings_preferences", "settings_note_bg_color_follow", false);
            }
            // The activity's listener is optional, so it is called only when set, after both the
            // views and the preference have been updated.
            if (notecoloractivity.checkedListener != null)
            {
                notecoloractivity.checkedListener.onCheckedChanged(compoundbutton, flag);
            }
            return;
        }
        }
    }
}
