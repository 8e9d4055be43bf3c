// Stands in for com.haibin.calendarview.YearViewPager (haibin CalendarView): the year view, one
// year of twelve months; tapping a month opens it.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

import ue.CalendarStyle;
import ue.MonthViewGroup;

public class YearViewPager extends FrameLayout {
    public CalendarStyle n0;
    public MonthViewGroup group;
    private int current = -1;

    public YearViewPager(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return this.current;
    }

    /** Shows the year n0.X + index. */
    public void v(int index, boolean smoothScroll) {
        this.current = Math.max(0, Math.min(index, this.n0.maxYear - this.n0.X));
        if (this.group != null) {
            this.group.setYear(this.n0.X + this.current);
        }
        if (this.n0.yearChangeListener != null) {
            this.n0.yearChangeListener.b(this.n0.X + this.current);
        }
    }

    /** Redraws the months. */
    public void x() {
        if (this.group != null) {
            this.group.update();
        }
    }
}
