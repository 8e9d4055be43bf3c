// Stands in for com.haibin.calendarview.CalendarView.OnYearChangeListener (haibin CalendarView).
package ue;

public interface v_2 {
    void b(int year);
}
