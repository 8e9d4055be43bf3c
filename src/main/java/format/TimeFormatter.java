package format;

import android.content.Context;
import android.text.format.DateFormat;

/**
 * Time texts of the app.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** Date and time of a reminder, on a 24-hour or 12-hour clock. */
    public static String format(Context context, long time, boolean is24Hour) {
        return DateFormat.format(is24Hour ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd hh:mm a", time).toString();
    }
}
