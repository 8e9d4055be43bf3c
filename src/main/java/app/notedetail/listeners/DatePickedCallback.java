/*
 * Copies the year, month and day of a picked date into a calendar held by the note screen, leaving
 * its time fields as they were, then writes that day into the text view.
 */
package app.notedetail.listeners;

import android.text.format.DateUtils;
import android.widget.TextView;

import app.reminder.DateSetListener;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Puts a picked day into a local calendar, keeping its time of day, and shows the day in a text
 * view.
 */
public final class DatePickedCallback implements DateSetListener {

    public final NoteDetailActivity activity;
    /**
     * Changed in place, so the hour and minute already set on it survive a new day.
     */
    public final Calendar calendar;
    public final TextView textView;
    public final int mode;

    public DatePickedCallback(NoteDetailActivity activity, Calendar calendar, TextView textView, int mode) {
        this.activity = activity;
        this.calendar = calendar;
        this.textView = textView;
        this.mode = mode;
    }

    @Override
    public final void onTimestamp(long utcDateMillis) {
        // The picker gives UTC midnight, so the fields are read in UTC; read in a zone behind UTC,
        // that instant would fall on the day before.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(utcDateMillis);
        calendar.set(Calendar.YEAR, utc.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, utc.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, utc.get(Calendar.DAY_OF_MONTH));
        // Only the date and year are shown, not the time.
        textView.setText(DateUtils.formatDateTime(activity, calendar.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
    }
}
