// Stand-in for Lottie's FloatKeyframeAnimation, renamed into this package.
package keyframe;

import java.util.List;

public class FloatKeyframeAnimation extends KeyframeAnimation {
    public FloatKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
