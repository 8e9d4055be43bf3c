/*
 * Draws each month-grid cell: a stroked circle around days that carry a scheme, a circle in
 * selectedPaint for the selected day, and the day number centred in the cell. BaseMonthView
 * supplies the cell size, offsets and paints; onPrepare has to run before the draw callbacks,
 * since they use the radius it computes.
 */
package com.dalmelin.notepad.home.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import calendar.BaseMonthView;
import ue.CalendarDay;

public class SimpleMonthView extends BaseMonthView {

    public SimpleMonthView(Context context) {
        super(context);
    }

    public int radius;

    @Override
    public final void onDrawStart() {
    }

    @Override
    public final void onPrepare() {
        // circle radius is two fifths of the smaller cell side
        this.radius = Math.min(this.itemWidth, this.itemHeight) / 5 * 2;
        // Scheme circles become outlines; selectedPaint keeps whatever style the base class gave
        // it.
        this.schemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void drawScheme(Canvas canvas, CalendarDay calendarDay, int x, int y) {
        // x and y are the cell's top-left corner, so adding half the cell size centres the circle.
        canvas.drawCircle((this.itemWidth / 2) + x, (this.itemHeight / 2) + y, (float) this.radius, this.schemePaint);
    }

    @Override
    public final boolean drawSelected(Canvas canvas, int x, int y) {
        canvas.drawCircle((this.itemWidth / 2) + x, (this.itemHeight / 2) + y, (float) this.radius, this.selectedPaint);
        return false;
    }

    @Override
    public final void drawText(Canvas canvas, CalendarDay calendarDay, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseline = ((float) y) + this.textBaseline;
        int centerX = x + (this.itemWidth / 2);
        String str;
        // A selected day always uses selectedTextPaint, whatever its scheme or month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendarDay.day), (float) centerX, baseline, this.selectedTextPaint);
            return;
        }
        // Days outside the current month keep this paint in both branches; today takes precedence
        // over the month check, and a scheme only swaps the current-month paint for
        // schemeTextPaint.
        Paint paint = this.otherMonthTextPaint;
        if (hasScheme) {
            String valueOf = String.valueOf(calendarDay.day);
            if (!calendarDay.isCurrentDay) {
                if (calendarDay.isCurrentMonth) {
                    paint = this.schemeTextPaint;
                }
            } else {
                paint = this.currentDayTextPaint;
            }
            str = valueOf;
        } else {
            String valueOf2 = String.valueOf(calendarDay.day);
            if (!calendarDay.isCurrentDay) {
                if (calendarDay.isCurrentMonth) {
                    paint = this.currentMonthTextPaint;
                }
            } else {
                paint = this.currentDayTextPaint;
            }
            str = valueOf2;
        }
        canvas.drawText(str, (float) centerX, baseline, paint);
    }
}
