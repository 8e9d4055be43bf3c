package dh;

import prefs.PrefsHelper;
import ue.CalendarDay;
import ue.CalendarUtil;

/**
 * Shared static helpers (merged): calendar week arithmetic, a preference read and a finished
 * future's value.
 */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    /** 1-based week of the day counted from the calendar's earliest week. */
    public static int getWeekFromCalendarStart(CalendarDay day, int minYear, int minMonth, int minDay, int weekStart) {
        return CalendarUtil.getWeekFromCalendarStartWithMinCalendar(day, minYear, minMonth, minDay, weekStart);
    }

    /** 1-based row of the day in its month. */
    public static int getWeekInMonth(CalendarDay day, int weekStart) {
        return CalendarUtil.getWeekFromDayInMonth(day, weekStart);
    }

    public static boolean getBoolean(String file, String key, boolean defValue) {
        return PrefsHelper.getBoolean(file, key, defValue);
    }

    /** Guava's Futures.getDone role: the value of a finished future, its failure as ExecutionException. */
    public static Object getDone(java.util.concurrent.Future future) throws java.util.concurrent.ExecutionException {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new java.util.concurrent.ExecutionException(e);
        }
    }
}
