/*
 * Steps a fling of a zoomed image one frame at a time. Each run reads the OverScroller's new
 * position and shifts the image's matrix by the change since the last frame. It then reposts
 * itself on the next animation frame until the scroller is done.
 */
package fling;

import android.content.Context;
import android.widget.OverScroller;

import app.gesture.ZoomImageView;

/**
 * Carries a fling of a zoomed image on, frame by frame, until the scroller stops.
 */
public final class ScrollFlingRunnable implements Runnable {
    public final ZoomImageView owner;
    public final OverScroller scroller;
    /**
     * startX and startY hold the scroller position of the last frame. They must equal the fling's
     * start before the first run, or the first frame jumps.
     */
    public int startX;
    public int startY;

    public ScrollFlingRunnable(ZoomImageView owner, Context context) {
        this.owner = owner;
        this.scroller = new OverScroller(context);
    }

    @Override
    public final void run() {
        if (scroller.isFinished() || !scroller.computeScrollOffset()) {
            return;
        }
        int x = scroller.getCurrX();
        int y = scroller.getCurrY();
        // The move is previous minus current: startX 100 and currX 80 shift the image 20 px right.
        owner.supportMatrix.postTranslate(startX - x, startY - y);
        owner.applyMatrix();
        startX = x;
        startY = y;
        owner.imageView.postOnAnimation(this);
    }
}
