// Stand-in for Lottie's BaseAnimatableValue, renamed into this package: the keyframe list.
package base;

import java.util.ArrayList;
import java.util.List;

import animation.value.AnimatableValue;

public abstract class BaseValue implements AnimatableValue {
    public Object value;

    public BaseValue(int unused) {
        this.value = new ArrayList();
    }

    public BaseValue(Object value, int unused) {
        this.value = value;
    }

    @Override
    public List getKeyframes() {
        return (List) value;
    }

    @Override
    public boolean isStatic() {
        List keyframes = (List) value;
        // Lottie also needs a lone keyframe to be static itself.
        return keyframes == null || keyframes.size() <= 1;
    }
}
