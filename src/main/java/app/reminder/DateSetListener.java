package app.reminder;

/**
 * Gets the day picked in a date picker, as UTC midnight of that day in epoch milliseconds.
 */
public interface DateSetListener {
    void onTimestamp(long utcDateMillis);
}
