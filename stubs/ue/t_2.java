// Stands in for com.haibin.calendarview.CalendarView.OnViewChangeListener (haibin CalendarView):
// told when the shown month or week page changes.
package ue;

public interface t_2 {
    void a();
}
