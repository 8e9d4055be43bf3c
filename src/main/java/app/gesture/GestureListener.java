/*
 * Forwards a long press on the image to the ZoomImageView's optional long-click listener, passing
 * its imageView as the view, and declines fling events, since fling scrolling is started from
 * TouchHandler's ACTION_UP branch.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomImageView owner;

    public GestureListener(ZoomImageView zoomImageView) {
        this.owner = zoomImageView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        ZoomImageView zoomImageView = this.owner;
        View.OnLongClickListener onLongClickListener = zoomImageView.longClickListener;
        // With no long-click listener set, the long press is ignored.
        if (onLongClickListener != null) {
            onLongClickListener.onLongClick(zoomImageView.imageView);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        return false;
    }
}
