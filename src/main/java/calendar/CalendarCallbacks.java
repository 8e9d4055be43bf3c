/*
 * Forwards two callbacks to CalendarActivity: a() stamps lastShownTime with the current time, and
 * b(year) writes the year into dateText only while calendarView.d() returns true.
 */
package calendar;

import com.dalmelin.notepad.home.calendar.CalendarActivity;

import ue.t_2;
import ue.v_2;

public final class CalendarCallbacks implements t_2, v_2 {

    public final CalendarActivity activity;

    public CalendarCallbacks(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    public final void a() {
        int initial = CalendarActivity.initialValue;
        CalendarActivity calendarActivity = this.activity;
        calendarActivity.getClass();
        // Wall-clock milliseconds, so the stamp moves if the device clock is changed.
        calendarActivity.lastShownTime = System.currentTimeMillis();
    }

    // Shows the year while the year view is open.
    public final void b(int year) {
        CalendarActivity calendarActivity = this.activity;
        if (calendarActivity.calendarView.d()) {
            calendarActivity.dateText.setText(String.valueOf(year));
        }
    }
}
