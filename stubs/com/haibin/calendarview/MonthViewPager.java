// Stands in for com.haibin.calendarview.MonthViewPager (haibin CalendarView): shows one month
// page at a time; the page index counts months from the earliest month shown.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

import ue.CalendarStyle;
import ue.a_2;

public class MonthViewPager extends FrameLayout {
    /** Set while the pager moves on its own (to today), not by the user. */
    public boolean v0;
    public CalendarStyle o0;
    public CalendarLayout s0;
    public CalendarView owner;
    public a_2 page;
    private int current = -1;

    public MonthViewPager(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return this.current;
    }

    /** Moves to page index (clamped to the months shown). */
    public void v(int index, boolean smoothScroll) {
        int item = Math.max(0, Math.min(index, this.o0.monthCount() - 1));
        int months = this.o0.Z - 1 + item;
        int year = this.o0.X + months / 12;
        int month = months % 12 + 1;
        boolean changed = item != this.current;
        int oldYear = this.page == null ? year : this.page.year;
        this.current = item;
        if (this.page != null) {
            this.page.setTag(item);
            this.page.setup(this.o0, year, month);
        }
        if (changed && this.owner != null) {
            // A page reached by swiping or the arrows selects a day of its own; one reached to
            // show a given day (v0 set) keeps that day.
            if (!this.v0) {
                this.owner.selectInMonth(year, month);
            }
            this.owner.onPageChanged(oldYear != year, year);
        }
        this.v0 = false;
    }

    /** Redraws with the current colours. */
    public void A() {
        if (this.page != null) {
            this.page.invalidate();
        }
    }

    /** Redraws with the current marks. */
    public void y() {
        A();
    }
}
