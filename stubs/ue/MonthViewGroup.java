// Stands in for com.haibin.calendarview.YearRecyclerView (haibin CalendarView): the twelve months
// of the year view.
package ue;

import android.content.Context;
import android.widget.GridLayout;

import com.haibin.calendarview.CalendarView;

/**
 * A three-column grid of twelve DayViews for months 1 to 12; setYear restyles and redraws each
 * one.
 */
public class MonthViewGroup extends GridLayout {
    public final CalendarView owner;
    public int year;

    public MonthViewGroup(Context context, CalendarView owner) {
        super(context);
        this.owner = owner;
        setColumnCount(3);
        for (int i = 0; i < 12; i++) {
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(i / 3, 1f), GridLayout.spec(i % 3, 1f));
            params.width = 0;
            params.height = 0;
            addView(new DayView(context, this, i + 1), params);
        }
    }

    public final void setYear(int year) {
        this.year = year;
        update();
    }

    public final void update() {
        for (int i = 0; i < getChildCount(); i++) {
            DayView view = (DayView) getChildAt(i);
            view.updateStyle();
            view.invalidate();
        }
    }
}
