// Stands in for com.haibin.calendarview.WeekViewPager (haibin CalendarView): shows one week page
// at a time; the page index counts weeks from the earliest day shown.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

import ue.CalendarDay;
import ue.CalendarStyle;
import ue.CalendarUtil;
import ue.d_2;

public class WeekViewPager extends FrameLayout {
    public boolean q0;
    public CalendarStyle o0;
    public CalendarLayout p0;
    public d_2 page;
    private int current = -1;

    public WeekViewPager(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return this.current;
    }

    public void v(int index, boolean smoothScroll) {
        this.current = Math.max(0, index);
        CalendarDay first = CalendarUtil.firstDayOfWeek(this.current, this.o0.X, this.o0.Z, this.o0.b0, this.o0.b);
        if (this.page != null) {
            this.page.setTag(this.current);
            this.page.setup(this.o0, first);
        }
        this.q0 = false;
    }

    /** Shows the week holding the day. */
    public void y(CalendarDay day) {
        if (day == null) {
            return;
        }
        v(CalendarUtil.getWeekFromCalendarStartWithMinCalendar(day, this.o0.X, this.o0.Z, this.o0.b0, this.o0.b) - 1, false);
    }

    /** Redraws with the current colours. */
    public void z() {
        if (this.page != null) {
            this.page.invalidate();
        }
    }

    /** Redraws with the current marks. */
    public void x() {
        z();
    }
}
