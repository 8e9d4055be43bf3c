package app.media;

import ue.CalendarDay;

/**
 * Told when the calendar moves its selection on its own (jump to today).
 */
public interface CalendarSelectHandler {
    void onCalendarSelected(CalendarDay day);
}
