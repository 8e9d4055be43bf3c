// Stands in for com.haibin.calendarview.WeekView (haibin CalendarView): the base of a custom week
// page, named in the calendar's week_view attribute.
package calendar;

import android.content.Context;

public abstract class BaseWeekView extends ue.d_2 {

    public BaseWeekView(Context context) {
        super(context);
    }
}
