// Stand-in for Lottie's ShapeKeyframeAnimation, renamed into this package.
package keyframe;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimation {
    public ShapeKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
