// Stand-in for Lottie's BaseKeyframeAnimation, renamed into this package: the keyframe list.
package keyframe;

import java.util.List;

public class KeyframeAnimation {
    public final List keyframes;

    public KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
