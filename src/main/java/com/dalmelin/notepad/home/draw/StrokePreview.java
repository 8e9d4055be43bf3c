/*
 * Draws a sample curve so the chosen stroke color and width can be previewed. The S-shaped cubic
 * path is rebuilt from the view size on each size change, and the setters change the shared paint
 * and redraw.
 */
package com.dalmelin.notepad.home.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class StrokePreview extends View {
    public final Path strokePath = new Path();
    public final Paint strokePaint = new Paint();

    public StrokePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaint();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Reset first so that a resize replaces the curve instead of adding to it.
        strokePath.reset();
        
        float startX = w * 0.1f;
        float startY = h / 3f * 2f; 
        
        float midX1 = w * 0.3f;
        // Control points lie above and below the view to make the wave. With w 200 and h 90, the
        // curve runs from (20,60) to (180,30) with controls (60,-45) and (140,135).
        float midY1 = -h * 0.5f;   
        float midX2 = w * 0.7f;
        float midY2 = h * 1.5f;         
        float endX = w * 0.9f;
        float endY = h * 1/3f;
  
        strokePath.moveTo(startX, startY);
        strokePath.cubicTo(midX1, midY1, midX2, midY2, endX, endY);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(strokePath, strokePaint);
    }

    private void setupPaint() {
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Both setters redraw at once, so the preview follows each change.
     */
    public void setColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }
}
