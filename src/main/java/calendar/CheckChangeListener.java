/*
 * Handles check-box toggles for two screens, chosen by the action code. Actions 0 and 1 cast the
 * activity to CalendarActivity, save the new state under show_archive or show_trash in the private
 * "file_calendar" preferences, and call refreshNotes. Any other action casts it to
 * NoteDetailActivity and sets or clears the note's theme. If the action does not match the
 * activity passed in, the cast throws ClassCastException.
 */
package calendar;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.dalmelin.notepad.home.calendar.CalendarActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import app.base.BaseActivity;
import app.model.BaseItem;
import app.model.BaseNote;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;

    public final BaseActivity activity;

    public CheckChangeListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        BaseNote baseNote;
        int action = this.action;
        BaseActivity baseActivity = this.activity;
        switch (action) {
            case 0:
                CalendarActivity calendarActivity = (CalendarActivity) baseActivity;
                int initial = CalendarActivity.initialValue;
                SharedPreferences.Editor editorEdit = calendarActivity.getSharedPreferences("file_calendar", Context.MODE_PRIVATE).edit();
                editorEdit.putBoolean("show_archive", checked);
                // apply() writes to disk in the background, but the in-memory preferences already
                // hold the new value before refreshNotes runs.
                editorEdit.apply();
                calendarActivity.refreshNotes();
                break;
            case 1:
                CalendarActivity calendarActivity2 = (CalendarActivity) baseActivity;
                int initial2 = CalendarActivity.initialValue;
                SharedPreferences.Editor editorEdit2 = calendarActivity2.getSharedPreferences("file_calendar", Context.MODE_PRIVATE).edit();
                editorEdit2.putBoolean("show_trash", checked);
                editorEdit2.apply();
                calendarActivity2.refreshNotes();
                break;
            default:
                NoteDetailActivity noteDetailActivity = (NoteDetailActivity) baseActivity;
                if (checked) {
                    BaseItem colorItem = noteDetailActivity.note.getCategory();
                    if (colorItem != null) {
                        // getContent() must hold a decimal integer, or parseInt throws
                        // NumberFormatException out of this listener.
                        int color = Integer.parseInt(colorItem.getContent());
                        noteDetailActivity.note.theme = NoteDetailActivity.formatColorHex(color);
                        noteDetailActivity.applyNoteColor(color);
                        // Leaving here skips the reset below, so the note keeps the formatted
                        // color and refreshStatusBar is not called on this path.
                        break;
                    } else {
                        baseNote = noteDetailActivity.note;
                    }
                } else {
                    baseNote = noteDetailActivity.note;
                }
                // Unchecking, or checking while getCategory() is null, both reach this line: the
                // theme becomes empty and the status bar is refreshed.
                baseNote.theme = "";
                noteDetailActivity.refreshStatusBar();
                break;
        }
    }
}
