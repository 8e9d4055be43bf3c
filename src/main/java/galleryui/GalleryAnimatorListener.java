package galleryui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalmelin.notepad.gallery.GalleryActivity;

/**
 * End of the gallery's top bar animation: mode 0 hides the bar, mode 1 leaves it shown in place.
 */
public final class GalleryAnimatorListener extends AnimatorListenerAdapter {
    public final GalleryActivity activity;
    public final int mode;

    public GalleryAnimatorListener(GalleryActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (mode == 0) {
            activity.toolbar.setVisibility(View.GONE);
        } else {
            activity.toolbar.setTranslationY(0.0f);
        }
    }
}
