/*
 * Handles taps on a zoomable gallery image. A double tap steps the zoom through three levels,
 * animated about the tap point. A confirmed single tap first notifies the optional click listener.
 * If it then lands inside the drawn image, it toggles the gallery screen between full screen and a
 * visible toolbar with a short colour fade.
 */
package app.gesture;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import callbacks.Callback;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.gallery.GalleryActivity;
import display.DisplayUtils;
import galleryui.GalleryAdapter;
import galleryui.GalleryAnimatorListener;
import galleryui.GalleryAnimatorUpdate;

public final class TapListener implements GestureDetector.OnDoubleTapListener {
    public final ZoomImageView owner;

    public TapListener(ZoomImageView zoomImageView) {
        this.owner = zoomImageView;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        ZoomImageView zoomImageView = this.owner;
        try {
            float scale = zoomImageView.getScale();
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            // Zoom steps cycle through minScale, midScale and maxScale. With example levels 1,
            // 1.75 and 3, a double tap at scale 1 goes to 1.75, at 2 goes to 3, and at 3 or above
            // returns to 1.
            if (scale < zoomImageView.midScale) {
                zoomImageView.zoomTo(zoomImageView.midScale, x, y, true);
            } else if (scale >= zoomImageView.midScale && scale < zoomImageView.maxScale) {
                zoomImageView.zoomTo(zoomImageView.maxScale, x, y, true);
            } else {
                zoomImageView.zoomTo(zoomImageView.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // An ArrayIndexOutOfBoundsException from the zoom is caught, and the double tap still
        // counts as handled.
        return true;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        ZoomImageView zoomImageView = this.owner;
        View.OnClickListener onClickListener = zoomImageView.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(zoomImageView.imageView);
        }
        // The click listener fires for every confirmed tap, before the hit test, and stopAnimation
        // runs before the image bounds are read.
        zoomImageView.stopAnimation();
        Matrix displayMatrix = zoomImageView.getDisplayMatrix();
        Drawable drawable = zoomImageView.imageView.getDrawable();
        RectF rectF = null;
        if (drawable != null) {
            // The drawable's intrinsic bounds are mapped through the display matrix into the
            // shared displayRect, giving the image's on-screen rectangle. With no drawable, the
            // tap is not handled.
            RectF rectF2 = zoomImageView.displayRect;
            rectF2.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            displayMatrix.mapRect(rectF2);
            rectF = rectF2;
        }
        if (rectF == null || !rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        rectF.width();
        rectF.height();
        TapTarget tapTarget = zoomImageView.tapTarget;
        if (tapTarget != null) {
            // The GalleryActivity is reached through a Callback whose delegate is a
            // GalleryAdapter, and the bar height is 56 dp converted to pixels.
            GalleryActivity activity = ((GalleryAdapter) ((Callback) tapTarget).delegate).activity;
            int barHeight = (int) DisplayUtils.dpToPx(activity, 56.0F);
            // A tap on the image toggles full screen and fades the bar colour
            if (activity.toolbar.getVisibility() == View.VISIBLE) {
                // The colour fades from R.color.rs to opaque black over 175 ms.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                ValueAnimator animator = ValueAnimator.ofArgb(activity.getColor(R.color.rs), Color.BLACK);
                animator.addUpdateListener(new GalleryAnimatorUpdate(activity, barHeight, 0));
                animator.addListener(new GalleryAnimatorListener(activity, 0));
                animator.setDuration(175L);
                animator.start();
            } else {
                // This branch runs only when the toolbar is not VISIBLE. Full screen is cleared
                // and the toolbar shown before the reverse fade, and the helpers get 1 where the
                // hiding branch passes 0.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.toolbar.setVisibility(View.VISIBLE);
                ValueAnimator animator = ValueAnimator.ofArgb(Color.BLACK, activity.getColor(R.color.rs));
                animator.addUpdateListener(new GalleryAnimatorUpdate(activity, barHeight, 1));
                animator.addListener(new GalleryAnimatorListener(activity, 1));
                animator.setDuration(175L);
                animator.start();
            }
        }
        return true;
    }
}
