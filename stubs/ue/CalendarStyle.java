// Stands in for com.haibin.calendarview.CalendarViewDelegate (haibin CalendarView): the shared
// state of a calendar view (range, today, selection, marks, colours, listeners).
package ue;

import java.util.Calendar;
import java.util.Map;

public class CalendarStyle {
    public int currentDayTextColor = 0xFFE53935;
    public int currentMonthTextColor = 0xFF333333;
    public int otherMonthTextColor = 0xFFBBBBBB;
    public int currentMonthLunarTextColor;
    public int otherMonthLunarTextColor;
    public int selectedThemeColor = 0xFF1E88E5;
    public int selectedTextColor = 0xFFFFFFFF;
    public int selectedLunarTextColor;
    public int schemeThemeColor = 0xFF1E88E5;
    public int schemeTextColor = 0xFF333333;
    public int schemeLunarTextColor;
    public int yearMonthTextColor = 0xFF333333;
    public int yearDayTextColor = 0xFF333333;
    public int yearWeekTextColor = 0xFF333333;

    /** Earliest year and month (1-12) and day shown. */
    public int X = 1971;
    public int Z = 1;
    public int b0 = 1;
    /** Latest year shown. */
    public int maxYear = 2099;
    /** First day of the week, as java.util.Calendar counts (1 Sunday). */
    public int b = Calendar.SUNDAY;
    /** The year view is open. */
    public boolean V;
    /** Today. */
    public CalendarDay i0;
    /** The selected day. */
    public CalendarDay s0;
    /** The day the week page follows. */
    public CalendarDay t0;
    public q_2 o0;
    public InnerSelectListener p0;
    public t_2 viewChangeListener;
    public v_2 yearChangeListener;
    /** Marked days by key ("year-month-day"). */
    public Map<String, CalendarDay> schemeDates;

    public CalendarStyle() {
        this.i0 = b();
        this.s0 = b();
        this.t0 = this.s0;
    }

    /** A new day for today. */
    public final CalendarDay b() {
        Calendar calendar = Calendar.getInstance();
        CalendarDay day = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        day.isCurrentDay = true;
        day.isCurrentMonth = true;
        return day;
    }

    /** Brings today up to date. */
    public final void e() {
        this.i0 = b();
    }

    /** Copies the marks of schemeDates onto the selected day. */
    public final void refresh() {
        if (this.s0 == null) {
            return;
        }
        CalendarDay marked = this.schemeDates == null ? null : this.schemeDates.get(this.s0.toString());
        this.s0.scheme = marked == null ? "" : marked.scheme;
        this.s0.schemeColor = marked == null ? 0 : marked.schemeColor;
        this.s0.schemes = marked == null ? null : marked.schemes;
    }

    public final boolean hasScheme(CalendarDay day) {
        return this.schemeDates != null && day != null && this.schemeDates.containsKey(day.toString());
    }

    /** Month page index of a day. */
    public final int monthIndex(int year, int month) {
        return (year - this.X) * 12 + month - this.Z;
    }

    public final int monthCount() {
        return (this.maxYear - this.X) * 12 + 12 - this.Z + 1;
    }
}
