/*
 * Adds zoom and pan to an ImageView through two matrices. baseMatrix fits the drawable into the
 * padded view, supportMatrix holds the user's zoom and pan, and the matrix shown is base followed
 * by support. Touches go to a scale detector, the TouchHandler and a gesture detector, and every
 * change ends in applyMatrix, which pulls the image back inside the view and sets the matrix. A
 * layout change refits the image and drops the zoom.
 */
package app.gesture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import fling.ScrollFlingRunnable;

/**
 * Makes an ImageView zoomable: pinch and double tap zoom between minScale and maxScale, a drag pans
 * the zoomed image and a fling carries it on. The image is first fitted into the view and kept
 * inside it (or centred when smaller).
 */
public final class ZoomImageView implements View.OnTouchListener, View.OnLayoutChangeListener, GestureTarget {

    public final ImageView imageView;
    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;
    public int zoomDuration = 200;
    public Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public boolean allowParentIntercept = true;
    public boolean isAnimating;
    /** -1 neither edge reached, 0 left edge, 1 right edge, 2 both (the image fits). */
    public int scrollEdge = 2;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final Matrix supportMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final float[] values = new float[9];
    public final TouchHandler touchHandler;
    public final GestureDetector gestureDetector;
    public ScrollFlingRunnable flingRunnable;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    public TapTarget tapTarget;

    public ZoomImageView(ImageView imageView) {
        this.imageView = imageView;
        // The MATRIX scale type is needed for setImageMatrix to take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        touchHandler = new TouchHandler(imageView.getContext(), this);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureListener(this));
        gestureDetector.setOnDoubleTapListener(new TapListener(this));
        update();
    }

    /** Fits the current drawable into the view again and forgets any zoom. */
    public final void update() {
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        // Before layout, or without a sized drawable, the base stays identity. Example: a 200x100
        // drawable in a 400x400 view is scaled by 2 to 400x200 and moved down 100 to be centred.
        if (drawable != null && width > 0 && height > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        supportMatrix.reset();
        applyMatrix();
    }

    public final float getScale() {
        supportMatrix.getValues(values);
        // Reads only supportMatrix, so 1.0 means the fitted size; taking the root of scaleX
        // squared plus skewY squared gives the scale even if the matrix is rotated.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public final Matrix getDisplayMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(supportMatrix);
        return drawMatrix;
    }

    public final void scaleBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Zooming in is allowed until the scale reaches maxScale, and zooming out until it falls
        // to half of minScale. The check comes before the step, so one step can pass maxScale.
        // Example: at 3.0 a factor of 1.1 is ignored but 0.9 is applied.
        if ((scale < maxScale || factor < 1.0f) && (scale > minScale * 0.5f || factor > 1.0f)) {
            supportMatrix.postScale(factor, factor, focusX, focusY);
            applyMatrix();
        }
    }

    public final void zoomTo(float scale, float focusX, float focusY, boolean animate) {
        if (animate) {
            imageView.post(new ZoomAnimator(this, scale, getScale(), focusX, focusY));
        } else {
            // setScale replaces the whole support matrix, so any pan is dropped.
            supportMatrix.setScale(scale, scale, focusX, focusY);
            applyMatrix();
        }
    }

    public final void stopAnimation() {
        ScrollFlingRunnable fling = flingRunnable;
        if (fling != null) {
            fling.scroller.forceFinished(true);
            flingRunnable = null;
        }
    }

    /** Keeps the image inside the view (centred where smaller) and shows it. */
    public final void applyMatrix() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getDisplayMatrix().mapRect(rect);
            int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            float dx = 0.0f;
            float dy = 0.0f;
            // Vertically, a shorter image is centred and a taller one has any gap at its top or
            // bottom closed. Example: with a view height of 400 and an image of height 200 at top
            // 50, dy = 100 - 50 = 50, so the top ends at 100.
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2.0f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2.0f - rect.left;
                scrollEdge = 2;
            } else if (rect.left > 0) {
                dx = -rect.left;
                scrollEdge = 0;
            } else if (rect.right < width) {
                dx = width - rect.right;
                scrollEdge = 1;
            } else {
                scrollEdge = -1;
            }
            // The correction goes into supportMatrix, so it holds for later gestures rather than
            // only this frame.
            supportMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDisplayMatrix());
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Without a drawable the touch is left to other handlers.
        if (imageView.getDrawable() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the gesture while the image
                    // handles it.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                stopAnimation();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pinch that ended below minScale animates back to it, centred on the view's
                // middle.
                if (getScale() < minScale) {
                    zoomTo(minScale, view.getWidth() / 2.0f, view.getHeight() / 2.0f, true);
                }
                break;
            default:
        }
        touchHandler.scaleDetector.onTouchEvent(event);
        touchHandler.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // With a drawable set, every event goes to all three detectors and the touch is consumed.
        return true;
    }
}
