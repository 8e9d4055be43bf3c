// Stands in for com.haibin.calendarview.CalendarView (haibin CalendarView library): a small
// working month calendar (week bar, month page, year view) drawing its days with the month and
// week views named in the month_view / week_view attributes.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ue.CalendarDay;
import ue.CalendarStyle;
import ue.CalendarUtil;
import ue.MonthViewGroup;
import ue.a_2;
import ue.d_2;
import ue.q_2;
import ue.t_2;
import ue.v_2;

public class CalendarView extends LinearLayout {
    public final CalendarStyle m = new CalendarStyle();
    public final MonthViewPager n;
    public final WeekViewPager o;
    public final YearViewPager q;
    public final WeekBar r;
    public CalendarLayout s;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = null;
        String weekClass = null;
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{
                com.dalmelin.notepad.easy.fast.note.pro.R.attr.month_view,
                com.dalmelin.notepad.easy.fast.note.pro.R.attr.week_view});
        monthClass = array.getString(0);
        weekClass = array.getString(1);
        array.recycle();
        this.r = new WeekBar(context, this.m.b);
        addView(this.r, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout frame = new FrameLayout(context);
        // The month area is fixed at 280dp here, whatever the calendar_height attribute says,
        // unlike the library, which sizes rows from that attribute.
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (280 * context.getResources().getDisplayMetrics().density)));
        this.n = new MonthViewPager(context);
        this.n.o0 = this.m;
        this.n.owner = this;
        this.n.page = (a_2) newPage(context, monthClass);
        if (this.n.page != null) {
            this.n.page.owner = this;
            this.n.addView(this.n.page, new FrameLayout.LayoutParams(-1, -1));
        }
        frame.addView(this.n, new FrameLayout.LayoutParams(-1, -1));
        this.o = new WeekViewPager(context);
        this.o.o0 = this.m;
        this.o.page = (d_2) newPage(context, weekClass);
        if (this.o.page != null) {
            this.o.page.owner = this;
            this.o.addView(this.o.page, new FrameLayout.LayoutParams(-1, -1));
        }
        this.o.setVisibility(GONE);
        frame.addView(this.o, new FrameLayout.LayoutParams(-1, -1));
        this.q = new YearViewPager(context);
        this.q.n0 = this.m;
        this.q.group = new MonthViewGroup(context, this);
        this.q.addView(this.q.group, new FrameLayout.LayoutParams(-1, -1));
        this.q.setVisibility(GONE);
        frame.addView(this.q, new FrameLayout.LayoutParams(-1, -1));
        CalendarDay today = this.m.i0;
        this.n.v(this.m.monthIndex(today.year, today.month), false);
        this.o.y(today);
        this.q.group.setYear(today.year);
    }

    private static View newPage(Context context, String className) {
        // In this stub a missing month_view or week_view attribute leaves that pager without a
        // page, unlike the library, which falls back to its default month or week view.
        if (className == null) {
            return null;
        }
        try {
            return (View) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create calendar page " + className, e);
        }
    }

    final void attachLayout(CalendarLayout layout) {
        this.s = layout;
        layout.p = this.n;
        this.o.p0 = layout;
        this.n.s0 = layout;
    }

    public CalendarDay getSelectedCalendar() {
        return this.m.s0;
    }

    public void setOnCalendarSelectListener(q_2 listener) {
        this.m.o0 = listener;
        if (listener != null && c(this.m.s0)) {
            this.m.refresh();
            listener.a(this.m.s0, false);
        }
    }

    public void setOnViewChangeListener(t_2 listener) {
        this.m.viewChangeListener = listener;
    }

    public void setOnYearChangeListener(v_2 listener) {
        this.m.yearChangeListener = listener;
    }

    /** The year view is open. */
    public boolean d() {
        return this.q.getVisibility() == VISIBLE;
    }

    /** Closes the year view and shows the month again. */
    public void b() {
        // In this stub the year view closes at once with no animation, unlike the library's
        // animated close.
        this.m.V = false;
        this.q.setVisibility(GONE);
        this.r.setVisibility(VISIBLE);
        this.r.setTranslationY(0);
        this.n.setVisibility(VISIBLE);
        this.n.setScaleX(1f);
        this.n.setScaleY(1f);
        if (this.s != null) {
            this.s.b(0);
        }
    }

    /** The day lies in the range shown. */
    public boolean c(CalendarDay day) {
        // Only the year is compared in this stub. The library also checks the month and day
        // against the range's first and last days.
        return day != null && day.year >= this.m.X && day.year <= this.m.maxYear;
    }

    /** Selects a day (a tapped cell), moving to its month when it lies in another. */
    public final void selectDay(CalendarDay day, boolean isClick) {
        if (!c(day)) {
            return;
        }
        CalendarDay selected = new CalendarDay(day.year, day.month, day.day);
        selected.isCurrentMonth = true;
        selected.isCurrentDay = selected.equals(this.m.i0);
        this.m.s0 = selected;
        this.m.t0 = selected;
        this.m.refresh();
        int index = this.m.monthIndex(selected.year, selected.month);
        if (index != this.n.getCurrentItem()) {
            this.n.v0 = true;
            this.n.v(index, true);
        }
        this.n.A();
        this.o.y(selected);
        if (this.m.o0 != null) {
            this.m.o0.a(selected, isClick);
        }
    }

    /** Selects today when the month holds it, else the month's first day. */
    final void selectInMonth(int year, int month) {
        CalendarDay today = this.m.i0;
        CalendarDay day = today.year == year && today.month == month ? today : new CalendarDay(year, month, 1);
        CalendarDay selected = new CalendarDay(day.year, day.month, day.day);
        selected.isCurrentMonth = true;
        selected.isCurrentDay = selected.equals(today);
        this.m.s0 = selected;
        this.m.t0 = selected;
        this.m.refresh();
        this.o.y(selected);
        if (this.m.o0 != null) {
            this.m.o0.a(selected, false);
        }
    }

    /** Opens a month picked in the year view. */
    public final void selectMonth(int year, int month) {
        b();
        this.n.v0 = true;
        this.n.v(this.m.monthIndex(year, month), false);
        selectInMonth(year, month);
    }

    final void onPageChanged(boolean yearChanged, int year) {
        if (this.m.viewChangeListener != null) {
            this.m.viewChangeListener.a();
        }
        if (yearChanged && this.m.yearChangeListener != null) {
            this.m.yearChangeListener.b(year);
        }
    }

    /** Helper for the week pages: the week number of a day. */
    public final int weekIndex(CalendarDay day) {
        return CalendarUtil.getWeekFromCalendarStartWithMinCalendar(day, this.m.X, this.m.Z, this.m.b0, this.m.b);
    }
}
