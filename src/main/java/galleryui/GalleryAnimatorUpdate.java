/*
 * Runs on each frame of the gallery's top bar animation. It applies the animated colour to the
 * status bar and the toolbar, and slides the toolbar by the animated fraction.
 */
package galleryui;

import android.animation.ValueAnimator;

import com.dalmelin.notepad.gallery.GalleryActivity;

/**
 * Fades the gallery's top bar colour and slides the bar: mode 0 up out of sight, mode 1 back down.
 */
public final class GalleryAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final GalleryActivity activity;
    public final int barHeight;
    public final int mode;

    public GalleryAnimatorUpdate(GalleryActivity activity, int barHeight, int mode) {
        this.activity = activity;
        this.barHeight = barHeight;
        this.mode = mode;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer colour values, or this cast throws.
        int color = (Integer) animator.getAnimatedValue();
        activity.getWindow().setStatusBarColor(color);
        activity.toolbar.setBackgroundColor(color);
        float fraction = animator.getAnimatedFraction();
        // Mode 0 moves from 0 to -barHeight and mode 1 from -barHeight back to 0. With barHeight
        // 120 at fraction 0.25, mode 0 gives -30 and mode 1 gives -90.
        activity.toolbar.setTranslationY(mode == 0 ? -barHeight * fraction : -barHeight * (1.0f - fraction));
    }
}
