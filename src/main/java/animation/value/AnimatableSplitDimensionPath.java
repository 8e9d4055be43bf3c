/*
 * Combines two separate float animatables, one for x and one for y, into a single path animation
 * built from both.
 */
package animation.value;

import java.util.List;

import keyframe.FloatKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.SplitDimensionPathKeyframeAnimation;

public final class AnimatableSplitDimensionPath implements AnimatableValue {
    public final FloatAnimatable xAnimation;
    public final FloatAnimatable yAnimation;

    public AnimatableSplitDimensionPath(FloatAnimatable animatableFloatValue, FloatAnimatable animatableFloatValue2) {
        this.xAnimation = animatableFloatValue;
        this.yAnimation = animatableFloatValue2;
    }

    @Override // animation.value.AnimatableValue
    public final KeyframeAnimation createAnimatable() {
        // Each axis builds its own animation, which is cast to FloatKeyframeAnimation before the
        // two are paired in one split-dimension animation.
        return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) this.xAnimation.createAnimatable(), (FloatKeyframeAnimation) this.yAnimation.createAnimatable());
    }

    @Override // animation.value.AnimatableValue
    public final List getKeyframes() {
        // The combined path has no single keyframe list, so callers have to query the x and y
        // animatables instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // animation.value.AnimatableValue
    public final boolean isStatic() {
        // The path is static only when both axes are; one animated axis makes the whole path
        // animated.
        return this.xAnimation.isStatic() && this.yAnimation.isStatic();
    }
}
