// Stands in for com.haibin.calendarview.CalendarLayout (haibin CalendarView): holds the calendar
// and the content below it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import calendar.RecyclerHost;

public class CalendarLayout extends LinearLayout {
    /** The content view under the calendar. */
    public View t;
    /** The month pager. */
    public View p;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).attachLayout(this);
            } else if (child instanceof RecyclerHost) {
                this.t = child;
            }
        }
    }

    /** Marks the selected row of the month page; the whole month stays shown. */
    public void g(int position) {
    }

    /** Marks the selected week row; the whole month stays shown. */
    public void h(int row) {
    }

    /** Shows the month fully, with the content back in place. */
    public void b(int duration) {
        if (this.t != null) {
            this.t.setVisibility(VISIBLE);
            this.t.setTranslationY(0);
        }
    }
}
