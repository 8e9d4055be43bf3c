/*
 * Week-row counterpart of the month view, drawing circles and day numbers for a single row, so
 * only x offsets are passed and every cell is centred vertically at half the item height.
 * onPrepare computes the radius that the draw callbacks use.
 */
package com.dalmelin.notepad.home.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import calendar.BaseWeekView;
import ue.CalendarDay;

public class SimpleWeekView extends BaseWeekView {
    public SimpleWeekView(Context context) {
        super(context);
    }

    public int radius;

    @Override
    public final void onPrepare() {
        // circle radius is two fifths of the smaller cell side
        this.radius = Math.min(this.itemWidth, this.itemHeight) / 5 * 2;
        // Scheme circles are drawn as outlines; the selected circle keeps selectedPaint's own
        // style.
        this.schemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void drawScheme(Canvas canvas, CalendarDay calendarDay, int x) {
        canvas.drawCircle((this.itemWidth / 2) + x, this.itemHeight / 2, (float) this.radius, this.schemePaint);
    }

    @Override
    public final boolean drawSelected(Canvas canvas, int x) {
        canvas.drawCircle((this.itemWidth / 2) + x, this.itemHeight / 2, (float) this.radius, this.selectedPaint);
        return false;
    }

    @Override
    public final void drawText(Canvas canvas, CalendarDay calendarDay, int x, boolean hasScheme, boolean isSelected) {
        // No y offset is added because the row has only one line of cells.
        float baseline = this.textBaseline;
        int centerX = x + (this.itemWidth / 2);
        String str;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendarDay.day), (float) centerX, baseline, this.selectedTextPaint);
            return;
        }
        // Unlike the month view there is no other-month paint: today stays on currentDayTextPaint,
        // and other days get schemeTextPaint with a scheme or currentMonthTextPaint without one.
        Paint paint = this.currentDayTextPaint;
        if (hasScheme) {
            String valueOf = String.valueOf(calendarDay.day);
            if (!calendarDay.isCurrentDay) {
                paint = this.schemeTextPaint;
            }
            str = valueOf;
        } else {
            String valueOf2 = String.valueOf(calendarDay.day);
            if (!calendarDay.isCurrentDay) {
                paint = this.currentMonthTextPaint;
            }
            str = valueOf2;
        }
        canvas.drawText(str, (float) centerX, baseline, paint);
    }
}
