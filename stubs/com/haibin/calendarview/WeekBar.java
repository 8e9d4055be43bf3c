// Stands in for com.haibin.calendarview.WeekBar (haibin CalendarView): the row of weekday names.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context, int weekStart) {
        super(context);
        setOrientation(HORIZONTAL);
        // Names come from the locale's short weekdays, not from the library's own string
        // resources.
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText(names[(weekStart - 1 + i) % 7 + 1]);
            addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }
}
