// Stand-in for Lottie's TextKeyframeAnimation, renamed into this package.
package keyframe;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation {
    public TextKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
