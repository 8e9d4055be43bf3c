// Stands in for com.haibin.calendarview.YearView (haibin CalendarView): one month of the year
// view; a tap opens that month.
package ue;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class DayView extends TextView implements View.OnClickListener {
    public final MonthViewGroup group;
    public final int month;

    public DayView(Context context, MonthViewGroup group, int month) {
        super(context);
        this.group = group;
        this.month = month;
        setGravity(Gravity.CENTER);
        setText(new DateFormatSymbols().getShortMonths()[month - 1]);
        setOnClickListener(this);
    }

    /** Takes the year view colours of the calendar. */
    public final void updateStyle() {
        CalendarStyle style = this.group.owner.m;
        CalendarDay today = style.i0;
        boolean current = today != null && today.year == this.group.year && today.month == this.month;
        setTextColor(current ? style.yearWeekTextColor : style.yearMonthTextColor);
    }

    @Override
    public void onClick(View view) {
        this.group.owner.selectMonth(this.group.year, this.month);
    }
}
