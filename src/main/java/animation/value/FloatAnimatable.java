/*
 * Wraps float keyframes in BaseValue and turns the stored value, cast to a List, into a float
 * keyframe animation.
 */
package animation.value;

import base.BaseValue;

import java.util.List;

import keyframe.FloatKeyframeAnimation;
import keyframe.KeyframeAnimation;

public final class FloatAnimatable extends BaseValue {
    public FloatAnimatable(Object value, int type) {
        super(value, type);
    }

    @Override
    public final KeyframeAnimation createAnimatable() {
        return new FloatKeyframeAnimation((List) value);
    }
}
