// Stand-in for Lottie's AnimatableValue interface, renamed into this package.
package animation.value;

import java.util.List;

import keyframe.KeyframeAnimation;

public interface AnimatableValue {
    KeyframeAnimation createAnimatable();

    List getKeyframes();

    boolean isStatic();
}
