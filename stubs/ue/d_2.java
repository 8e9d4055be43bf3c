// Stands in for com.haibin.calendarview.BaseWeekView (haibin CalendarView): one week row, drawn
// cell by cell through the week view's hooks.
package ue;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A one-row week from CalendarUtil.weekDays; h selects a day only if it is in A. A selected scheme
 * day gets drawScheme only when drawSelected returns true.
 */
public abstract class d_2 extends PageView {

    public d_2(Context context) {
        super(context);
    }

    public final void setup(CalendarStyle delegate, CalendarDay anyDayOfWeek) {
        this.delegate = delegate;
        this.A = CalendarUtil.weekDays(anyDayOfWeek, delegate.b, delegate.i0);
        invalidate();
    }

    /** Marks the given day as the selected one of this week. */
    public final void h(CalendarDay day, boolean isClick) {
        if (this.delegate != null && this.A.contains(day)) {
            this.delegate.s0 = day;
        }
    }

    @Override
    protected final int rows() {
        return 1;
    }

    public abstract void onPrepare();

    public abstract void drawScheme(Canvas canvas, CalendarDay day, int x);

    public abstract boolean drawSelected(Canvas canvas, int x);

    public abstract void drawText(Canvas canvas, CalendarDay day, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.delegate == null) {
            return;
        }
        prepare(1);
        onPrepare();
        for (int i = 0; i < this.A.size(); i++) {
            CalendarDay day = this.A.get(i);
            int x = i * this.itemWidth;
            boolean isSelected = day.equals(this.delegate.s0);
            boolean hasScheme = this.delegate.hasScheme(day);
            if (hasScheme) {
                boolean drawn = false;
                if (isSelected) {
                    drawn = drawSelected(canvas, x);
                }
                if (drawn || !isSelected) {
                    drawScheme(canvas, day, x);
                }
            } else if (isSelected) {
                drawSelected(canvas, x);
            }
            drawText(canvas, day, x, hasScheme, isSelected);
        }
    }
}
