/*
 * Turns raw touch events into panning and flinging of a ZoomImageView, and owns the
 * ScaleGestureDetector whose ScaleListener scales that view. onTouchEvent keeps the followed
 * pointer, the previous position and a VelocityTracker across calls. A down starts tracking, moves
 * translate the support matrix once the finger passes the touch slop, and an up turns the measured
 * velocity into an OverScroller fling. Each call ends by recomputing activePointerIndex, which the
 * next call uses to read coordinates.
 */
package app.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

import fling.ScrollFlingRunnable;

public final class TouchHandler {
    /**
     * Pointer id being followed; -1 means none, which is the state after an up or cancel.
     */
    public int activePointerId = -1;
    public int activePointerIndex = 0;
    public boolean isDragging;
    /**
     * Before a drag begins these hold the touch-down point, so the slop is measured from there;
     * during a drag they hold the previous event's position.
     */
    public float lastX;
    public float lastY;
    /**
     * Both thresholds come from ViewConfiguration already scaled for screen density: pixels per
     * second for the fling velocity and pixels for the slop.
     */
    public final float minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    public final GestureTarget target;
    public final float touchSlop;
    public VelocityTracker velocityTracker;

    public TouchHandler(Context context, GestureTarget gestureTarget) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.target = gestureTarget;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    public final void onTouchEvent(MotionEvent event) {
        float x;
        float y;
        VelocityTracker velocityTracker;
        int action = event.getAction();
        int actionMasked = action & MotionEvent.ACTION_MASK;
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            GestureTarget gestureTarget = this.target;
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked != MotionEvent.ACTION_MOVE) {
                    if (actionMasked != MotionEvent.ACTION_CANCEL) {
                        if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
                            // When the followed pointer lifts, tracking moves to the other of the
                            // first two pointers: lifting index 0 switches to index 1, and any
                            // other index switches to 0.
                            int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                            if (event.getPointerId(pointerIndex) == this.activePointerId) {
                                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                                this.activePointerId = event.getPointerId(newPointerIndex);
                                this.lastX = event.getX(newPointerIndex);
                                this.lastY = event.getY(newPointerIndex);
                            }
                        }
                    } else {
                        // Cancel drops the pointer and releases the tracker without flinging.
                        this.activePointerId = -1;
                        VelocityTracker velocityTracker2 = this.velocityTracker;
                        if (velocityTracker2 != null) {
                            velocityTracker2.recycle();
                            this.velocityTracker = null;
                        }
                    }
                } else {
                    // If activePointerIndex is not valid for this event, getX throws and the
                    // primary pointer's coordinate is used instead.
                    try {
                        x = event.getX(this.activePointerIndex);
                    } catch (Exception e) {
                        x = event.getX();
                    }
                    try {
                        y = event.getY(this.activePointerIndex);
                    } catch (Exception e) {
                        y = event.getY();
                    }
                    float dx = x - this.lastX;
                    float dy = y - this.lastY;
                    if (!this.isDragging) {
                        // Example: with a touch slop of 8 px, a move of dx 6 and dy 6 is about
                        // 8.49 px from the down point, so dragging starts. Once set, isDragging
                        // stays true until the next down.
                        this.isDragging = Math.sqrt((double) ((dy * dy) + (dx * dx))) >= ((double) this.touchSlop);
                    }
                    if (this.isDragging) {
                        ZoomImageView zoomImageView = (ZoomImageView) gestureTarget;
                        TouchHandler touchHandler = zoomImageView.touchHandler;
                        // Panning is skipped while a pinch is in progress, so only the scale
                        // listener moves the image during a pinch.
                        if (!touchHandler.scaleDetector.isInProgress()) {
                            zoomImageView.supportMatrix.postTranslate(dx, dy);
                            zoomImageView.applyMatrix();
                            ViewParent parent = zoomImageView.imageView.getParent();
                            // The parent is barred from intercepting when intercepting is
                            // disallowed, a pinch is in progress or an animation is active.
                            // Otherwise scrollEdge 2 always releases it, 0 releases it only for a
                            // rightward move of at least 1 px, and 1 only for a leftward move of
                            // at least 1 px.
                            if (!zoomImageView.allowParentIntercept || touchHandler.scaleDetector.isInProgress() || zoomImageView.isAnimating) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }
                            } else {
                                int edge = zoomImageView.scrollEdge;
                                if ((edge == 2 || ((edge == 0 && dx >= 1.0f) || (edge == 1 && dx <= -1.0f))) && parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        }
                        // lastX and lastY advance only while dragging, and the velocity tracker
                        // only sees drag moves.
                        this.lastX = x;
                        this.lastY = y;
                        VelocityTracker velocityTracker3 = this.velocityTracker;
                        if (velocityTracker3 != null) {
                            velocityTracker3.addMovement(event);
                        }
                    }
                }
            } else {
                // An up always drops the pointer; a fling is considered only if a drag happened
                // and a tracker exists.
                this.activePointerId = -1;
                if (this.isDragging && (velocityTracker = this.velocityTracker) != null) {
                    try {
                        x = event.getX(this.activePointerIndex);
                    } catch (Exception e) {
                        x = event.getX();
                    }
                    this.lastX = x;
                    try {
                        y = event.getY(this.activePointerIndex);
                    } catch (Exception e) {
                        y = event.getY();
                    }
                    this.lastY = y;
                    velocityTracker.addMovement(event);
                    // Velocity is in pixels per second, and the fling starts when the faster axis
                    // reaches minFlingVelocity.
                    velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = velocityTracker.getXVelocity();
                    float yVelocity = velocityTracker.getYVelocity();
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        ZoomImageView zoomImageView2 = (ZoomImageView) gestureTarget;
                        ImageView imageView = zoomImageView2.imageView;
                        ScrollFlingRunnable scrollFlingRunnable = new ScrollFlingRunnable(zoomImageView2, imageView.getContext());
                        zoomImageView2.flingRunnable = scrollFlingRunnable;
                        int width = (imageView.getWidth() - imageView.getPaddingLeft()) - imageView.getPaddingRight();
                        int height = (imageView.getHeight() - imageView.getPaddingTop()) - imageView.getPaddingBottom();
                        // Velocities are negated because the scroller tracks an offset equal to
                        // minus the image's left and top, which shrinks as the finger moves right
                        // or down.
                        int flingVelocityX = (int) (-xVelocity);
                        int flingVelocityY = (int) (-yVelocity);
                        zoomImageView2.stopAnimation();
                        Matrix displayMatrix = zoomImageView2.getDisplayMatrix();
                        Drawable drawable = zoomImageView2.imageView.getDrawable();
                        RectF rectF = null;
                        if (drawable != null) {
                            rectF = zoomImageView2.displayRect;
                            rectF.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            displayMatrix.mapRect(rectF);
                        }
                        if (rectF != null) {
                            // Example: a view 1000 px wide showing an image 1500 px wide with left
                            // at -200 gives startX 200, minX 0 and maxX 500. An image no wider
                            // than the view keeps min and max at startX, so that axis cannot move.
                            int startX = Math.round(-rectF.left);
                            float viewWidth = width;
                            int maxX = startX;
                            int minX = startX;
                            if (viewWidth < rectF.width()) {
                                minX = 0;
                                maxX = Math.round(rectF.width() - viewWidth);
                            }
                            int startY = Math.round(-rectF.top);
                            float viewHeight = height;
                            int maxY = startY;
                            int minY = startY;
                            if (viewHeight < rectF.height()) {
                                minY = 0;
                                maxY = Math.round(rectF.height() - viewHeight);
                            }
                            scrollFlingRunnable.startX = startX;
                            scrollFlingRunnable.startY = startY;
                            // The fling is not started when both start coordinates already equal
                            // their maxima, but the runnable is posted either way.
                            if (startX != maxX || startY != maxY) {
                                ((OverScroller) scrollFlingRunnable.scroller).fling(startX, startY, flingVelocityX, flingVelocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        imageView.post(zoomImageView2.flingRunnable);
                    }
                }
                // The tracker is released after every up, whether or not a fling ran.
                VelocityTracker velocityTracker4 = this.velocityTracker;
                if (velocityTracker4 != null) {
                    velocityTracker4.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            // A down follows the first pointer, starts a fresh velocity tracker and clears
            // isDragging.
            this.activePointerId = event.getPointerId(0);
            VelocityTracker obtain = VelocityTracker.obtain();
            this.velocityTracker = obtain;
            if (obtain != null) {
                obtain.addMovement(event);
            }
            try {
                x = event.getX(this.activePointerIndex);
            } catch (Exception e) {
                x = event.getX();
            }
            this.lastX = x;
            try {
                y = event.getY(this.activePointerIndex);
            } catch (Exception e) {
                y = event.getY();
            }
            this.lastY = y;
            this.isDragging = false;
        }
        // With no pointer followed, the index lookup uses pointer id 0. findPointerIndex returns
        // -1 when the id is absent, which makes the next getX(index) fall back to the primary
        // pointer.
        int pointerId = this.activePointerId;
        if (pointerId == -1) {
            pointerId = 0;
        }
        this.activePointerIndex = event.findPointerIndex(pointerId);
    }
}
