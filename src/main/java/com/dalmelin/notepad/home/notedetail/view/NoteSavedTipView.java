/*
 * Builds a check mark sized from the screen dimensions and draws two paths with one round-capped
 * stroke paint. onSizeChanged picks tip dimensions that match the view's orientation, derives
 * sizes from the short side, and builds the mark's down stroke and up stroke as separate paths.
 * Each path is attached to a PathMeasure so its length can be measured. onDraw strokes outerPath
 * and innerPath.
 */
package com.dalmelin.notepad.home.notedetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.home.listener.SimpleClickListener;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import ui.ViewUtils;

public class NoteSavedTipView extends View {

    public static final int UNUSED_FLAG = 0;

    public final Paint tipPaint = new Paint();
    public final Path outerPath = new Path();
    public final Path innerPath = new Path();
    /**
     * Screen pixels from display metrics, read once in the constructor.
     */
    public final int screenWidth;
    public final int screenHeight;
    public final Path checkPath = new Path();
    public final Path crossPath = new Path();
    public final PathMeasure outerMeasure = new PathMeasure();
    public final PathMeasure innerMeasure = new PathMeasure();

    public int tipWidth;
    public int tipHeight;
    public boolean animating;

    public NoteSavedTipView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        setOnClickListener(new SimpleClickListener(2));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ViewUtils.applyApi29Compat(this);
        }
        tipPaint.setAntiAlias(true);
        tipPaint.setStrokeCap(Paint.Cap.ROUND);
        tipPaint.setStyle(Paint.Style.STROKE);
        tipPaint.setColor(getResources().getColor(R.color.note_saved_tip));
        screenWidth =
                getContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight =
                getContext().getResources().getDisplayMetrics().heightPixels;
    }

    // 绘制 Path
    @Override
    public final void onDraw(Canvas c) {
        c.drawPath(outerPath, tipPaint);
        c.drawPath(innerPath, tipPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Matches the view's orientation. For a 1080x2340 screen, a taller-than-wide view gets
        // 1080x2340 and a wider one gets 2340x1080.
        if (w < h) {
            tipWidth = Math.min(screenWidth, screenHeight);
            tipHeight = Math.max(screenWidth, screenHeight);
        } else {
            tipWidth = Math.max(screenWidth, screenHeight);
            tipHeight = Math.min(screenWidth, screenHeight);
        }

        float goldenRatio = 0.618f;
        // For a 1080 short side: diameter about 667.4, radius about 333.7, innerSize about 166.9,
        // and stroke width 1080 x 0.031 = 33.48.
        float outerDiameter = Math.min(tipWidth, tipHeight) * goldenRatio;
        float outerRadius = outerDiameter / 2f;
        float innerSize = outerRadius / 2f;

        tipPaint.setStrokeWidth(Math.min(tipWidth, tipHeight) * 0.031f);

        // 定义“√”轨迹 Path
        checkPath.reset();
        // 起始点（左）→ 底部尖点
        float sx = tipWidth / 2f - innerSize * 0.8f;
        // The left start sits 0.8 innerSize left of center, at 0.382 of the height.
        float sy = tipHeight * 0.38200003f;
        checkPath.moveTo(sx, sy);
        checkPath.lineTo(tipWidth / 2f - innerSize * 0.1f, tipHeight * 0.38200003f + innerSize * 0.65f);

        crossPath.reset();
        // 底部尖点 → 终点（右上）
        float cx1 = tipWidth / 2f - innerSize * 0.1f;
        // Starts at the bottom point where the first segment ended, 0.65 innerSize below the start
        // height.
        float cy1 = tipHeight * 0.38200003f + innerSize * 0.65f;
        crossPath.moveTo(cx1, cy1);
        crossPath.lineTo(tipWidth / 2f + innerSize * 0.9f, tipHeight * 0.38200003f - innerSize * 0.8f);


        // forceClosed is false, so each length is that of the open segment, not a closed loop.
        outerMeasure.setPath(checkPath, false);
        innerMeasure.setPath(crossPath, false);
    }

    /**
     * Does not invalidate; the color appears on the next draw.
     */
    public void setViewColor(int color) {
        tipPaint.setColor(color);
    }
}
