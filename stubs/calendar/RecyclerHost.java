// Stands in for com.haibin.calendarview.CalendarLayout.CalendarScrollView (haibin CalendarView):
// marks the content view under the calendar.
package calendar;

public interface RecyclerHost {
}
