package app.media;

import com.dalmelin.notepad.home.calendar.CalendarActivity;

import ue.CalendarDay;
import ue.q_2;

/**
 * Day selection of the calendar screen (kind 6): the header shows the selected month and the list
 * the selected day's notes.
 */
public final class CalendarSelectListener implements q_2, CalendarSelectHandler {
    public final Object host;
    public final int kind;

    public CalendarSelectListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void a(CalendarDay day, boolean isClick) {
        onCalendarSelected(day);
    }

    @Override
    public void onCalendarSelected(CalendarDay day) {
        CalendarActivity activity = (CalendarActivity) this.host;
        activity.dateText.setText(activity.formatDate(day));
        activity.refreshNotes();
    }
}
