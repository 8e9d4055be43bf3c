package anim;

import android.view.animation.Interpolator;

/**
 * Eases the scroll view's bounce back: fast at first, settling at the end.
 */
public final class ReboundInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        float t = input - 1.0f;
        return t * t * t + 1.0f;
    }
}
