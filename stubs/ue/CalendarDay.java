// Stands in for com.haibin.calendarview.Calendar (haibin CalendarView library): one day of the
// calendar, with its marks ("scheme").
package ue;

import java.io.Serializable;
import java.util.List;

public class CalendarDay implements Serializable {
    public int year;
    public int month;
    public int day;
    public String dateKey;
    public boolean isCurrentDay;
    public boolean isCurrentMonth;
    public String scheme;
    public int schemeColor;
    public List schemes;

    public CalendarDay() {
    }

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.dateKey = year + "-" + month + "-" + day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) {
            return false;
        }
        CalendarDay other = (CalendarDay) o;
        return other.year == this.year && other.month == this.month && other.day == this.day;
    }

    @Override
    public int hashCode() {
        return (this.year * 100 + this.month) * 100 + this.day;
    }

    /**
     * This gives an unpadded year-month-day string such as 2024-1-5, whereas haibin's Calendar
     * gives a zero-padded 20240105.
     */
    @Override
    public String toString() {
        return this.year + "-" + this.month + "-" + this.day;
    }
}
