// Stands in for com.haibin.calendarview.CalendarUtil (haibin CalendarView): date arithmetic of
// the month grid and the week pages.
package ue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    private static Calendar at(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 12, 0, 0);
        return calendar;
    }

    private static CalendarDay dayOf(Calendar calendar, CalendarDay today, int shownMonth) {
        CalendarDay day = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        day.isCurrentMonth = day.month == shownMonth;
        day.isCurrentDay = day.equals(today);
        return day;
    }

    /** The 42 days of a month page: whole weeks from the week holding the 1st. */
    public static List<CalendarDay> monthDays(int year, int month, int weekStart, CalendarDay today) {
        Calendar calendar = at(year, month, 1);
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        List<CalendarDay> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            days.add(dayOf(calendar, today, month));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The 7 days of the week holding the given day. */
    public static List<CalendarDay> weekDays(CalendarDay day, int weekStart, CalendarDay today) {
        Calendar calendar = at(day.year, day.month, day.day);
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        List<CalendarDay> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(dayOf(calendar, today, day.month));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static long weekStartMillis(int year, int month, int day, int weekStart) {
        Calendar calendar = at(year, month, day);
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return calendar.getTimeInMillis();
    }

    /** 1-based number of the day's week, counted from the week of the earliest day shown. */
    public static int getWeekFromCalendarStartWithMinCalendar(CalendarDay day, int minYear, int minMonth, int minDay, int weekStart) {
        long first = weekStartMillis(minYear, minMonth, minDay, weekStart);
        long current = weekStartMillis(day.year, day.month, day.day, weekStart);
        return (int) Math.round((current - first) / (7d * 24 * 60 * 60 * 1000)) + 1;
    }

    /** 1-based row of the day in its month's grid. */
    public static int getWeekFromDayInMonth(CalendarDay day, int weekStart) {
        Calendar calendar = at(day.year, day.month, 1);
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        return (day.day + offset - 1) / 7 + 1;
    }

    /** The first day of a week page. */
    public static CalendarDay firstDayOfWeek(int weekIndex, int minYear, int minMonth, int minDay, int weekStart) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(weekStartMillis(minYear, minMonth, minDay, weekStart));
        calendar.add(Calendar.DAY_OF_MONTH, 7 * weekIndex);
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
