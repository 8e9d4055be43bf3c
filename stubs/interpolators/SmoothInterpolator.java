// Stand-in for an AndroidX easing interpolator (fast-out-slow-in curve), renamed into this package.
package interpolators;

import android.view.animation.PathInterpolator;

public class SmoothInterpolator extends PathInterpolator {
    public SmoothInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
