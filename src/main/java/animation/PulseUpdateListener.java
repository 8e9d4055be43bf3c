package animation;

import android.animation.ValueAnimator;

import com.dalmelin.notepad.password.PasswordActivity;

/**
 * Update listener of the app's small animations; kind picks the target and the effect.
 * Kind 2: the lock screen's PIN dots shake sideways by the animated offset in pixels.
 */
public final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public PulseUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 2: {
                PasswordActivity activity = (PasswordActivity) target;
                float offset = (Float) animation.getAnimatedValue();
                if (activity.passwordPad != null) {
                    activity.passwordPad.setTranslationX(offset);
                }
                return;
            }
            default:
                return;
        }
    }
}
