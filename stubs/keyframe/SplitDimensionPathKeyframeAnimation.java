// Stand-in for Lottie's SplitDimensionPathKeyframeAnimation, renamed into this package.
package keyframe;

import java.util.Collections;

public class SplitDimensionPathKeyframeAnimation extends KeyframeAnimation {
    public final FloatKeyframeAnimation xAnimation;
    public final FloatKeyframeAnimation yAnimation;

    public SplitDimensionPathKeyframeAnimation(FloatKeyframeAnimation x, FloatKeyframeAnimation y) {
        super(Collections.emptyList());
        this.xAnimation = x;
        this.yAnimation = y;
    }
}
