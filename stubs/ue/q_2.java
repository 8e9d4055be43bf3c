// Stands in for com.haibin.calendarview.CalendarView.OnCalendarSelectListener (haibin CalendarView).
package ue;

public interface q_2 {
    /** A day was selected, by a tap (isClick) or by the view itself. */
    void a(CalendarDay day, boolean isClick);
}
