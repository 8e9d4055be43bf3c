// Stand-in for Lottie's PointKeyframeAnimation, renamed into this package.
package keyframe;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimation {
    public PointKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
