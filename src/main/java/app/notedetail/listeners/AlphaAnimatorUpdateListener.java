/*
 * Feeds each frame of a ValueAnimator into view alpha on a NoteDetailActivity, with the mode
 * deciding which views fade. Mode 0 fades the top bar, bottom bar, content layout and, when
 * present, the floating view in step. Any other mode fades only the reminder view and its icon.
 */
package app.notedetail.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final NoteDetailActivity activity;

    public AlphaAnimatorUpdateListener(NoteDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                // The animated value is cast to Float, so the animator must produce floats (for
                // example one built with ofFloat). An Integer value would throw ClassCastException
                // here.
                float alpha = (Float) valueAnimator.getAnimatedValue();
                this.activity.topBar.setAlpha(alpha);
                this.activity.bottomBar.setAlpha(alpha);
                this.activity.contentLayout.setAlpha(alpha);
                View floatingView = this.activity.floatingView;
                if (floatingView != null) {
                    floatingView.setAlpha(alpha);
                }
                return;
            default:
                this.activity.reminderView.setAlpha((Float) valueAnimator.getAnimatedValue());
                this.activity.reminderIcon.setAlpha((Float) valueAnimator.getAnimatedValue());
                return;
        }
    }
}
