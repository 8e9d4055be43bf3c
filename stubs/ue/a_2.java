// Stands in for com.haibin.calendarview.BaseMonthView (haibin CalendarView): a month page of six
// weeks, drawn cell by cell through the month view's hooks.
package ue;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A six-row month page from CalendarUtil.monthDays; each cell gets onDrawStart, then drawSelected
 * or drawScheme, then drawText. A selected scheme day gets drawScheme only if drawSelected returns
 * true.
 */
public abstract class a_2 extends PageView {
    public int year;
    public int month;

    public a_2(Context context) {
        super(context);
    }

    public final void setup(CalendarStyle delegate, int year, int month) {
        this.delegate = delegate;
        this.year = year;
        this.month = month;
        this.A = CalendarUtil.monthDays(year, month, delegate.b, delegate.i0);
        invalidate();
    }

    @Override
    protected final int rows() {
        return 6;
    }

    public void onDrawStart() {
    }

    public abstract void onPrepare();

    public abstract void drawScheme(Canvas canvas, CalendarDay day, int x, int y);

    public abstract boolean drawSelected(Canvas canvas, int x, int y);

    public abstract void drawText(Canvas canvas, CalendarDay day, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.delegate == null) {
            return;
        }
        prepare(6);
        onPrepare();
        for (int i = 0; i < this.A.size(); i++) {
            CalendarDay day = this.A.get(i);
            int x = (i % 7) * this.itemWidth;
            int y = (i / 7) * this.itemHeight;
            onDrawStart();
            boolean isSelected = day.equals(this.delegate.s0);
            boolean hasScheme = this.delegate.hasScheme(day);
            if (hasScheme) {
                boolean drawn = false;
                if (isSelected) {
                    drawn = drawSelected(canvas, x, y);
                }
                if (drawn || !isSelected) {
                    drawScheme(canvas, day, x, y);
                }
            } else if (isSelected) {
                drawSelected(canvas, x, y);
            }
            drawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }
}
