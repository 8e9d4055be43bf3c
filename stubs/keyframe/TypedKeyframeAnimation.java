// Stand-in for Lottie's merged typed keyframe animations (integer, gradient, scale), renamed into
// this package.
package keyframe;

import java.util.List;

public class TypedKeyframeAnimation extends KeyframeAnimation {
    public final int type;

    public TypedKeyframeAnimation(int type, List keyframes) {
        super(keyframes);
        this.type = type;
    }
}
