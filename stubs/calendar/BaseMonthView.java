// Stands in for com.haibin.calendarview.MonthView (haibin CalendarView): the base of a custom
// month page, named in the calendar's month_view attribute.
package calendar;

import android.content.Context;

public abstract class BaseMonthView extends ue.a_2 {

    public BaseMonthView(Context context) {
        super(context);
    }
}
