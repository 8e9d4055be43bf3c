// Stands in for com.haibin.calendarview.BaseView (haibin CalendarView): a page of day cells with
// the paints the drawing hooks use; a tap selects the day under it.
package ue;

import android.content.Context;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sizes seven-column day cells: prepare splits the view by seven and the row count, sets text to a
 * third of cell height (at least 10) and copies style colours to the paints. On lift, a tap is
 * clamped to the grid, and the day at that index in A goes to the owner's selectDay.
 */
public abstract class PageView extends View {
    public CalendarStyle delegate;
    public CalendarView owner;
    /** The days of the page, row by row. */
    public List<CalendarDay> A = new ArrayList<>();
    public int itemWidth;
    public int itemHeight;
    public float textBaseline;
    public final Paint schemePaint = newPaint();
    public final Paint selectedPaint = newPaint();
    public final Paint selectedTextPaint = newPaint();
    public final Paint otherMonthTextPaint = newPaint();
    public final Paint schemeTextPaint = newPaint();
    public final Paint currentDayTextPaint = newPaint();
    public final Paint currentMonthTextPaint = newPaint();

    public PageView(Context context) {
        super(context);
        setClickable(true);
    }

    private static Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    public final void setSelectedCalendar(CalendarDay day) {
        if (this.delegate != null) {
            this.delegate.s0 = day;
        }
    }

    protected final void prepare(int rows) {
        CalendarStyle style = this.delegate;
        this.itemWidth = Math.max(getWidth(), 1) / 7;
        this.itemHeight = Math.max(getHeight(), 1) / rows;
        float textSize = Math.max(this.itemHeight / 3f, 10f);
        for (Paint paint : new Paint[]{this.selectedTextPaint, this.otherMonthTextPaint, this.schemeTextPaint, this.currentDayTextPaint, this.currentMonthTextPaint}) {
            paint.setTextSize(textSize);
        }
        Paint.FontMetrics metrics = this.currentMonthTextPaint.getFontMetrics();
        this.textBaseline = this.itemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2f;
        if (style != null) {
            this.schemePaint.setColor(style.schemeThemeColor);
            this.selectedPaint.setColor(style.selectedThemeColor);
            this.selectedTextPaint.setColor(style.selectedTextColor);
            this.otherMonthTextPaint.setColor(style.otherMonthTextColor);
            this.schemeTextPaint.setColor(style.schemeTextColor);
            this.currentDayTextPaint.setColor(style.currentDayTextColor);
            this.currentMonthTextPaint.setColor(style.currentMonthTextColor);
        }
    }

    protected abstract int rows();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && this.itemWidth > 0 && this.itemHeight > 0) {
            int column = Math.min((int) (event.getX() / this.itemWidth), 6);
            int row = Math.min((int) (event.getY() / this.itemHeight), rows() - 1);
            int index = row * 7 + column;
            if (index >= 0 && index < this.A.size() && this.owner != null) {
                this.owner.selectDay(this.A.get(index), true);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
