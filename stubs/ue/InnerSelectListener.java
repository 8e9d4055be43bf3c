// Stands in for the haibin CalendarView's inner select listener (CalendarViewDelegate's
// OnInnerDateSelectedListener): keeps the month and week pages in step with a selection.
package ue;

public interface InnerSelectListener {
    void b(CalendarDay day, boolean isClick);
}
