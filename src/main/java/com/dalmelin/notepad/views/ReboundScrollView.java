/*
 * A ScrollView whose single child can be dragged past either end and springs back when released.
 * On touch-down, dispatchTouchEvent records whether the scroll position allows a pull down or a
 * pull up. Each move while over-scrolling lays the child out shifted by 40% of the finger's
 * travel. Release or cancel animates the child back to the bounds that onLayout saved.
 * onFinishInflate must supply the child first; until then touches go straight to ScrollView, and
 * onInterceptTouchEvent keeps the gesture once the child has moved.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import anim.ReboundInterpolator;

public class ReboundScrollView extends ScrollView {

    public View contentView;

    /**
     * Child bounds from the last layout pass; drag offsets are added to these, and the child is
     * laid back into them on release.
     */
    public final Rect originalRect = new Rect();

    /**
     * Finger Y where the current pull started; drag distance is measured from it.
     */
    public float startY;

    /**
     * True at the top of the scroll range, so a downward drag may pull the content.
     */
    public boolean canPullDown;

    /**
     * True at the bottom of the scroll range, so an upward drag may pull the content.
     */
    public boolean canPullUp;

    /**
     * Set once a move has shifted the child, and cleared after the spring-back.
     */
    public boolean isMoved;

    public ReboundScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.canPullDown = false;
        this.canPullUp = false;
        this.isMoved = false;
    }

    @Override // android.view.ViewGroup
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        View view = this.contentView;
        boolean atBottom = true;
        if (view == null) {
            try {
                return super.dispatchTouchEvent(motionEvent);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        int action = motionEvent.getAction();
        Rect rect = this.originalRect;
        // Multi-pointer actions carry index bits and match none of these.
        if (action != MotionEvent.ACTION_DOWN) {
            // Only a moved child is returned. Its real bounds snap back at once, and the animation
            // draws the motion: with a saved top of 0 and a dragged top of 40, the child is laid
            // out at 0 and drawn sliding from 40 to 0 over 175 ms.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (this.isMoved) {
                    Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, view.getTop(), rect.top);
                    translateAnimation.setInterpolator(new ReboundInterpolator());
                    translateAnimation.setDuration(175L);
                    this.contentView.startAnimation(translateAnimation);
                    View content = this.contentView;
                    content.layout(rect.left, rect.top, rect.right, rect.bottom);
                    this.canPullDown = false;
                    this.canPullUp = false;
                    this.isMoved = false;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                // If neither direction was armed, this move is taken as the start, and the ends
                // are checked again using the same tests as on touch-down.
                if (!this.canPullDown && !this.canPullUp) {
                    this.startY = motionEvent.getY();
                    boolean pullDown = getScrollY() == 0 || view.getHeight() < getScrollY() + getHeight();
                    this.canPullDown = pullDown;
                    this.canPullUp = view.getHeight() <= getScrollY() + getHeight() ? atBottom : false;
                } else {
                    int deltaY = (int) (motionEvent.getY() - this.startY);
                    // Only a drag in an armed direction counts: a positive delta at the top, a
                    // negative delta at the bottom.
                    if (this.canPullDown && deltaY > 0 || this.canPullUp && deltaY < 0) {
                        // Dampen the drag distance while over-scrolling
                        int offset = (int) (deltaY * 0.4f);
                        // A 100 px drag downward gives an offset of 40, so the child sits 40 px
                        // below its saved bounds.
                        this.contentView.layout(rect.left, rect.top + offset, rect.right, rect.bottom + offset);
                        this.isMoved = true;
                    }
                }
            }
        } else {
            // Arms the directions from the current position: canPullDown at the top, canPullUp at
            // the bottom, and both when the content is no taller than the view.
            this.canPullDown = getScrollY() == 0 || view.getHeight() < getScrollY() + getHeight();
            if (view.getHeight() > getScrollY() + getHeight()) {
                atBottom = false;
            }
            this.canPullUp = atBottom;
            this.startY = motionEvent.getY();
        }
        // Events still reach ScrollView even while the child is being pulled; an exception it
        // throws is printed and the event reported as not handled.
        try {
            return super.dispatchTouchEvent(motionEvent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is tracked; with no children contentView stays null and pulling is
        // disabled.
        if (getChildCount() > 0) {
            this.contentView = getChildAt(0);
        }
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Once the child has moved, intercepting keeps the rest of the gesture away from the child
        // views.
        return this.isMoved || super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.contentView == null) {
            return;
        }
        // Refreshed on every layout so the spring-back target follows size changes; laying out the
        // child while dragging does not run this method.
        this.originalRect.set(this.contentView.getLeft(), this.contentView.getTop(), this.contentView.getRight(), this.contentView.getBottom());
    }
}
