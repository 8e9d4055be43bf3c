// Stands in for PatternLocker's PatternLockerView (renamed): a 3 x 3 grid of dots that the finger
// connects. A listener that implements OnPatternChangeListener is told about each pattern; any
// other listener object is kept but not called. The normal cell view is null (default drawing).
package style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's PatternLockerView, which draws each cell and the linking line through its
 * cell view objects, this stub's onDraw never consults normalCellView and paints fixed dots and
 * lines from the colour fields.
 */
public class PatternView extends View {
    public Object listener;
    public CellView normalCellView;
    public final ArrayList<Integer> hitIndexList = new ArrayList<>();
    public int normalColor = Color.LTGRAY;
    public int hitColor = Color.rgb(0x4A, 0x90, 0xE2);
    public int errorColor = Color.RED;
    public boolean isError;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX;
    private float touchY;
    private boolean tracking;

    public PatternView(Context context) {
        super(context);
    }

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CellView getNormalCellView() {
        return normalCellView;
    }

    public void setOnPatternChangedListener(Object listener) {
        this.listener = listener;
    }

    public void updateStatus(boolean isError) {
        this.isError = isError;
        invalidate();
    }

    public void clearHitState() {
        hitIndexList.clear();
        isError = false;
        tracking = false;
        invalidate();
        if (listener instanceof OnPatternChangeListener) {
            ((OnPatternChangeListener) listener).onClear(this);
        }
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        return (getWidth() - cellSize() * 3) / 2f + cellSize() * (index % 3 + 0.5f);
    }

    private float centerY(int index) {
        return (getHeight() - cellSize() * 3) / 2f + cellSize() * (index / 3 + 0.5f);
    }

    private int hitCell(float x, float y) {
        float radius = cellSize() * 0.3f;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hitIndexList.clear();
                isError = false;
                tracking = true;
                if (listener instanceof OnPatternChangeListener) {
                    ((OnPatternChangeListener) listener).onStart(this);
                }
                addHit(hitCell(touchX, touchY));
                break;
            case MotionEvent.ACTION_MOVE:
                addHit(hitCell(touchX, touchY));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (listener instanceof OnPatternChangeListener && !hitIndexList.isEmpty()) {
                    ((OnPatternChangeListener) listener).onComplete(this, new ArrayList<>(hitIndexList));
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void addHit(int index) {
        if (index >= 0 && !hitIndexList.contains(index)) {
            hitIndexList.add(index);
            if (listener instanceof OnPatternChangeListener) {
                ((OnPatternChangeListener) listener).onChange(this, new ArrayList<>(hitIndexList));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = cellSize() * 0.12f;
        int lineColor = isError ? errorColor : hitColor;
        if (!hitIndexList.isEmpty()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 2f);
            paint.setColor(lineColor);
            Path path = new Path();
            List<Integer> hits = hitIndexList;
            path.moveTo(centerX(hits.get(0)), centerY(hits.get(0)));
            for (int i = 1; i < hits.size(); i++) {
                path.lineTo(centerX(hits.get(i)), centerY(hits.get(i)));
            }
            if (tracking) {
                path.lineTo(touchX, touchY);
            }
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 9; i++) {
            paint.setColor(hitIndexList.contains(i) ? lineColor : normalColor);
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
        }
    }
}
