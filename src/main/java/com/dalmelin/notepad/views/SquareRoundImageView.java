/*
 * An image view kept square and drawn with rounded corners. onMeasure sets the height to the
 * measured width, and onSizeChanged keeps a rectangle that covers the view. onDraw paints a
 * rounded rectangle of that size into an offscreen layer. It then draws the image as a bitmap with
 * SRC_ATOP, so only pixels over the rounded shape remain.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import config.ConfigTasks;

import display.DisplayUtils;

public class SquareRoundImageView extends AppCompatImageView {

    /**
     * Comes from DisplayUtils.dpToPx for 8 and is truncated to an int.
     */
    public final int cornerRadius;

    public final Paint paint;

    public final PorterDuffXfermode xfermode;

    public RectF rect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);

    public SquareRoundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setColor(context.getResources().getColor(R.color.rx));
        paint.setAntiAlias(true);
        // SRC_ATOP keeps the destination's alpha, so the bitmap shows only where the rounded
        // rectangle was painted.
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        this.cornerRadius = (int) DisplayUtils.dpToPx(context, 8.0f);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            super.onDraw(canvas);
            return;
        }
        // The separate layer limits the blend to this view's own pixels; restore composites the
        // result onto the canvas.
        canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null, 31);
        float radius = this.cornerRadius;
        canvas.drawRoundRect(this.rect, radius, radius, this.paint);
        Paint paint = this.paint;
        paint.setXfermode(this.xfermode);
        canvas.drawBitmap(ConfigTasks.drawableToBitmap(getDrawable()), 0.0f, 0.0f, paint);
        // Cleared because the same paint draws the plain rounded shape on the next frame.
        paint.setXfermode(null);
        canvas.restore();
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // The height becomes the measured width, so a view 300 px wide is 300 x 300 whatever
        // height the parent offered.
        setMeasuredDimension(measuredWidth, measuredWidth);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Rebuilt so the rounded shape matches the new size; before the first size change the
        // rectangle is empty.
        this.rect = new RectF(0.0f, 0.0f, getWidth(), getHeight());
    }
}
