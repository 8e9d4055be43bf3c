// Stand-in for AndroidX's fast-out-slow-in interpolator, renamed into this package.
package anim;

import android.view.animation.PathInterpolator;

public class EaseInterpolator extends PathInterpolator {
    public EaseInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
