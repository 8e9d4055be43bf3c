/*
 * A freehand drawing view that turns touch input into stored strokes and paints them over an
 * optional background. onTouch builds a Path from down, move and up events, and on up saves it as
 * a DrawStroke with the width, color and eraser flag in effect at that moment. onDraw paints the
 * background color and a centered, fitted bitmap, then every stroke and the live path in an
 * offscreen layer, so eraser strokes clear only strokes and not the background. Finished strokes
 * clear the redo list and report undo/redo availability to the listener. getDrawingBitmap relies
 * on bitmapScale, which only onDraw sets.
 */
package com.dalmelin.notepad.home.draw;

import app.draw.DrawListener;
import app.draw.DrawStroke;
import drawing.UndoRedoListener;
import handler.DrawStartHandler;
import undoredo.UndoRedoStateHandler;
import display.DisplayUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import java.util.ArrayList;
import java.util.Iterator;

public class DrawView extends View implements View.OnTouchListener {

  // 最小线宽
  public static final float MIN_STROKE_WIDTH = DisplayUtils.dpToPx(NotepadApplication.instance, 1.0f);
  // 最大线宽
  public static final float MAX_STROKE_WIDTH = DisplayUtils.dpToPx(NotepadApplication.instance, 35.0f);
  // 默认线宽
  public static final float DEFAULT_STROKE_WIDTH =
      DisplayUtils.dpToPx(NotepadApplication.instance, 9.0f);

  /**
   * Painted first in onDraw; 0 is a fully transparent color until a color is set.
   */
  public int backgroundColor = 0;
  /**
   * Only setDefaultBackgroundColor writes this, and it copies the same value into backgroundColor.
   */
  public int defaultBackgroundColor = 0;

  //  当前画笔尺寸
  public float strokeWidth = DEFAULT_STROKE_WIDTH;

  // 当前选择的颜色和默认加载的颜色
  public int brushColor = Color.BLACK;
  public int defaultBrushColor = Color.BLACK;

  // 橡皮擦相关
  public boolean eraserMode;
  /**
   * CLEAR makes eraser strokes wipe pixels in the stroke layer instead of painting over them.
   */
  public final PorterDuffXfermode clearXfermode =
      new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
  /**
   * Eraser strokes use twice this width, so the wiped band matches the diameter of the cursor
   * circle.
   */
  public final float eraserRadius;

  /**
   * The -1 values mean no active touch; the eraser cursor is drawn only when both are above 0.
   */
  public float lastX = -1, lastY = -1;

  /**
   * One paint is shared by every stroke, so onDraw must set xfermode, color and width again for
   * each stroke.
   */
  public final Paint strokePaint;
  public final Paint cursorPaint;
  /**
   * Kept in draw order, because an eraser stroke clears only what earlier strokes drew in the
   * layer.
   */
  public final ArrayList<DrawStroke> strokes = new ArrayList<>();
  public final ArrayList<DrawStroke> redoStrokes = new ArrayList<>();

  public Bitmap backgroundBitmap;
  /**
   * Written in onDraw and read by getDrawingBitmap to find the bitmap's on-screen bounds.
   */
  public float bitmapScale;
  /**
   * Non-null only between ACTION_DOWN and ACTION_UP.
   */
  public Path currentPath;

  @Nullable
  public DrawListener drawListener;

  @Nullable
  public UndoRedoListener undoRedoListener;

  public DrawView(Context c, AttributeSet a) {
    super(c, a);

    setOnTouchListener(this);
    strokePaint = new Paint();
    strokePaint.setAntiAlias(true);
    strokePaint.setDither(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    cursorPaint = new Paint();
    cursorPaint.setColor(getResources().getColor(R.color.eraser_cursor));
    cursorPaint.setAntiAlias(true);
    cursorPaint.setStyle(Paint.Style.FILL);
    eraserRadius = DisplayUtils.dpToPx(NotepadApplication.instance, 20.0f);
  }

  // 判断画布是否有绘制内容
  public final boolean isCanvasEmpty() {
    // Eraser strokes do not count as content. For example, strokes [eraser] with an empty redo
    // list gives true.
    for (DrawStroke stroke : strokes) {
      if (!stroke.eraser) {
        return false;
      }
    }
    return redoStrokes.isEmpty();
  }

  public final void notifyUndoRedoState() {
    // Sends (can undo, can redo) as (strokes not empty, redo not empty). The listener is cast to
    // UndoRedoStateHandler, so any other type fails here.
    if (undoRedoListener != null) {
      ((UndoRedoStateHandler) undoRedoListener).onUndoRedoStateChanged(
          !strokes.isEmpty(), !redoStrokes.isEmpty());
    }
  }

  // 自定义绘制
  @Override
  public final void onDraw(Canvas c) {
    // 绘制背景色
    c.drawColor(backgroundColor);

    // 绘制底图
    if (backgroundBitmap != null) {
      int w = backgroundBitmap.getWidth();
      int h = backgroundBitmap.getHeight();
      int cw = c.getWidth();
      int ch = c.getHeight();

      Matrix m = new Matrix();
      // Fits the whole bitmap and centers it. A 1000x500 bitmap on an 800x800 canvas gets scale
      // min(0.8, 1.6) = 0.8, drawn at 800x400 with dx 0 and dy 200.
      float scale = Math.min((float) cw / (float) w, (float) ch / (float) h);
      bitmapScale = scale;

      m.setScale(scale, scale);
      float dx = (cw - w * scale) / 2;
      float dy = (ch - h * scale) / 2;
      m.postTranslate(dx, dy);

      c.drawBitmap(backgroundBitmap, m, null);
    }

    // 绘制所有笔画
    int sc = c.saveLayer(0, 0, getWidth(), getHeight(), null);
    Iterator<DrawStroke> it = strokes.iterator();

    while (it.hasNext()) {
      DrawStroke s = it.next();
      if (s.eraser) {
        strokePaint.setXfermode(clearXfermode);
        strokePaint.setStrokeWidth(eraserRadius * 2);
        strokePaint.setColor(Color.BLACK);
      } else {
        strokePaint.setXfermode(null);
        strokePaint.setColor(s.color);
        strokePaint.setStrokeWidth(s.strokeWidth);
      }
      c.drawPath(s.path, strokePaint);
    }

    // 绘制当前正在绘制的笔画
    if (currentPath != null) {
      if (eraserMode) {
        strokePaint.setXfermode(clearXfermode);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(eraserRadius * 2);
      } else {
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(brushColor);
        strokePaint.setXfermode(null);
      }
      c.drawPath(currentPath, strokePaint);
    }

    // Restored before the cursor is drawn, so the cursor sits on top and is never erased.
    c.restoreToCount(sc);
    // 绘制橡皮擦光标圆圈
    if (eraserMode && lastX > 0 && lastY > 0) {
      c.drawCircle(lastX, lastY, eraserRadius, cursorPaint);
    }
  }

  // 监听触摸事件并计算绘制轨迹
  @Override
  public final boolean onTouch(View v, MotionEvent e) {
    float x = e.getX();
    float y = e.getY();
    // Other actions, such as cancel, fall to default and return without a redraw, leaving
    // currentPath unchanged.
    switch (e.getAction()) {
      // 按下时创建新路径
      case MotionEvent.ACTION_DOWN:
        // Starting a new path discards any path that never received ACTION_UP.
        currentPath = new Path();
        currentPath.moveTo(x, y);
        lastX = x;
        lastY = y;
        if (drawListener != null) {
          ((DrawStartHandler) drawListener).onStart();
        }
        break;
      // 移动时连接路径点
      case MotionEvent.ACTION_MOVE:
        if (currentPath != null) {
          float dx = Math.abs(x - lastX);
          float dy = Math.abs(y - lastY);
          // Moves under 4 px on both axes are skipped. From (10,10), a move to (15,10) calls
          // quadTo(10,10, 12.5,10): the previous point is the control and the midpoint is the end,
          // which smooths corners.
          if (dx >= 4 || dy >= 4) {
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            lastX = x;
            lastY = y;
          }
        }
        break;
      // 抬起时记录当前路径信息
      case MotionEvent.ACTION_UP:
        if (currentPath != null) {
          // 连接到最后一个点
          currentPath.lineTo(lastX, lastY);
          // Width, color and eraser mode are captured on lift, so changing them mid-stroke affects
          // the whole stroke.
          DrawStroke s = new DrawStroke();
          s.path = currentPath;
          s.strokeWidth = strokeWidth;
          s.color = brushColor;
          s.eraser = eraserMode;
          strokes.add(s);

          // 清空重做内容
          redoStrokes.clear();
          notifyUndoRedoState();

          currentPath = null;
          lastX = -1;
          lastY = -1;
        }
        break;
      // 其他事件不重绘
      default:
        return true;
    }
    // 按下、移动、抬起后强制重绘
    invalidate();
    return true;
  }

  // 注册监听
  @SuppressWarnings("unused")
  public void setOnDrawListener(@Nullable DrawListener l) {
    drawListener = l;
  }

  /**
   * The new listener receives the current state at once instead of waiting for the next stroke.
   */
  public void setUndoRedoListener(@Nullable UndoRedoListener l) {
    undoRedoListener = l;
    if (l != null) {
      ((UndoRedoStateHandler) l).onUndoRedoStateChanged(
          !strokes.isEmpty(), !redoStrokes.isEmpty());
    }
  }

  public int getBrushColor() {
    return brushColor;
  }

  public int getCustomBackgroundColor() {
    return backgroundColor;
  }

  /**
   * Copies the drawing cache. With a background bitmap, it crops to the bitmap's area: an 800x800
   * view at scale 0.8 with a 1000x500 bitmap gives x 0, y 200, 800x400. Both paths turn the cache
   * off again after copying.
   */
  public Bitmap getDrawingBitmap() {
    this.setDrawingCacheEnabled(true);
    Bitmap originalCache = this.getDrawingCache();

    Bitmap croppedBmp;
    if (backgroundBitmap == null) {
      croppedBmp = Bitmap.createBitmap(originalCache);
    } else {
      float x =
          (getWidth() - backgroundBitmap.getWidth() * bitmapScale)
              / 2;
      float y =
          (getHeight() - backgroundBitmap.getHeight() * bitmapScale)
              / 2;
      int w = (int) (getWidth() - 2 * x);
      int h = (int) (getHeight() - 2 * y);
      croppedBmp = Bitmap.createBitmap(
          originalCache, (int) x, (int) y, w, h);
    }
    this.setDrawingCacheEnabled(false);
    return croppedBmp;
  }

  public void setBackgroundBitmap(@Nullable Bitmap bitmap) {
    backgroundBitmap = bitmap;
    invalidate();
  }

  /**
   * Unlike setCustomBackgroundColor, this and the other brush setters below do not redraw; they
   * apply to the next stroke.
   */
  public void setBrushColor(int color) {
    brushColor = color;
  }

  public void setCustomBackgroundColor(int color) {
    backgroundColor = color;
    invalidate();
  }

  /**
   * Does not invalidate, so the new color shows on the next redraw.
   */
  public void setDefaultBackgroundColor(int color) {
    defaultBackgroundColor = color;
    backgroundColor = color;
  }

  public void setDefaultBrushColor(int color) {
    defaultBrushColor = color;
    brushColor = color;
  }

  public void setEraser(boolean enable) {
    eraserMode = enable;
  }

  public void setStrokeWidth(float width) {
    strokeWidth = width;
  }
}
