/*
 * Second step of setting a reminder: after a date is picked, onTimestamp opens a
 * MaterialTimePicker preset to the note's stored time or to the current time. The picked date goes
 * to a DialogActionListener that runs on the positive button. applyNoteColor parses a color string
 * and applies it to the note.
 */
package app.notedetail.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import app.reminder.DateSetListener;
import app.ui.click.DialogActionListener;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;

import java.util.Calendar;

public final class ReminderTimeListener implements DateSetListener, PickerListener {
    public final NoteDetailActivity activity;

    public ReminderTimeListener(NoteDetailActivity noteDetailActivity)
    {
        this.activity = noteDetailActivity;
    }

    @Override
    public final void onTimestamp(long j)
    {
        Long timeMillis = j;
        NoteDetailActivity noteDetailActivity = this.activity;
        // Nothing is shown when the activity has no note loaded.
        if (noteDetailActivity.note == null) {
            return;
        }
        TimeModel timeModel = new TimeModel(1);
        timeModel.setMinute(0);
        timeModel.period = 0;
        timeModel.hour = 0;
        Calendar calendar;
        // With an empty serverIdText the picker starts at the current hour and minute; otherwise
        // the text is read as epoch milliseconds, and a non-numeric value throws
        // NumberFormatException.
        if (TextUtils.isEmpty(noteDetailActivity.note.serverIdText)) {
            calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // period is 1 from hour 12 on: 14:30 gives period 1, hour 14, minute 30; 09:05 gives
            // period 0.
            int period = hour >= 12 ? 1 : 0;
            timeModel.period = period;
            timeModel.hour = hour;
        } else {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(noteDetailActivity.note.serverIdText));
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            timeModel.period = hour >= 12 ? 1 : 0;
            timeModel.hour = hour;
        }
        timeModel.setMinute(calendar.get(Calendar.MINUTE));
        MaterialTimePicker timePicker = new MaterialTimePicker();
        Bundle args = new Bundle();
        args.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
        args.putInt("TIME_PICKER_INPUT_MODE", 0);
        args.putInt("TIME_PICKER_TITLE_RES", 0);
        args.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
        args.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
        args.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
        timePicker.setArguments(args);
        noteDetailActivity.timeDialog = timePicker;
        // Carries the picked date millis into the positive-button handler.
        DialogActionListener listener = new DialogActionListener(4, noteDetailActivity, timeMillis);
        timePicker.positiveButtonListeners.add(listener);
        noteDetailActivity.timeDialog.show(noteDetailActivity.getSupportFragmentManager(), "TimePicker");
    }

    public final void applyNoteColor(String str)
    {
        String str2 = str;
        NoteDetailActivity noteDetailActivity = this.activity;
        try {
            // The theme string is stored only after the color applies; Color.parseColor throws
            // IllegalArgumentException on a bad string, e.g. "blue" parses but "#12" fails, and
            // then the theme is cleared to empty and the status bar refreshed.
            noteDetailActivity.applyNoteColor(Color.parseColor(str2));
            noteDetailActivity.note.theme = str2;
        } catch (Exception e) {
            noteDetailActivity.note.theme = "";
            noteDetailActivity.refreshStatusBar();
        }
    }
}
