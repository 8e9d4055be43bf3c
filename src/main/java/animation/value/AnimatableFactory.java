/*
 * Wraps a keyframe list in BaseValue and uses the integer type code to pick which keyframe
 * animation createAnimatable builds and which pooled key createKeyframes builds. The ArrayList
 * constructor fixes the type at 1 and, before anything is built, rewrites each pair of gradient
 * colors so both sides share one position array.
 */
package animation.value;

import base.BaseValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import keyframe.ColorKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.PointKeyframeAnimation;
import keyframe.ShapeKeyframeAnimation;
import keyframe.TextKeyframeAnimation;
import keyframe.TypedKeyframeAnimation;

import model.GradientColor;

import pool.ArrayKey;
import pool.BitmapKey;
import pool.PooledKey;
import pool.SizeKey;

import util.Pair;

public final class AnimatableFactory extends BaseValue {
    public final int type;

    public AnimatableFactory(int type) {
        super(3);
        this.type = type;
    }

    public AnimatableFactory(int type, List list) {
        super(list, 2);
        this.type = type;
    }

    @Override
    public KeyframeAnimation createAnimatable() {
        // Codes 1, 3 and 4 all map to TypedKeyframeAnimation and differ only in its first
        // argument; any code outside 0 to 5 falls through to the text animation. The value field
        // is cast to List for every code, so it must hold a list when this is called.
        switch (this.type) {
            case 0:
                return new ColorKeyframeAnimation((List) this.value);
            case 1:
                return new TypedKeyframeAnimation(0, (List) this.value);
            case 2:
                return new PointKeyframeAnimation((List) this.value);
            case 3:
                return new TypedKeyframeAnimation(1, (List) this.value);
            case 4:
                return new TypedKeyframeAnimation(2, (List) this.value);
            case 5:
                return new ShapeKeyframeAnimation((List) this.value);
            default:
                return new TextKeyframeAnimation((List) this.value);
        }
    }

    public PooledKey createKeyframes() {
        // Only codes 0 and 1 get their own key classes; every other code yields a SizeKey.
        switch (this.type) {
            case 0:
                return new BitmapKey(this);
            case 1:
                return new ArrayKey(this);
            default:
                return new SizeKey(this);
        }
    }

    /**
     * The list is edited in place. Each element must be a Pair, and a pair with a null side is
     * written back unchanged.
     */
    public AnimatableFactory(ArrayList keyFrames) {
        super(keyFrames, 2);
        this.type = 1;
        for (int i = 0; i < keyFrames.size(); i++) {
            Pair localKeyframe = (Pair) keyFrames.get(i);
            if (localKeyframe.first != null && localKeyframe.second != null) {
                GradientColor pathKeyframe = (GradientColor) localKeyframe.first;
                GradientColor pathKeyframe2 = (GradientColor) localKeyframe.second;
                // Pairs whose arrays already have the same length are kept as they are, even if
                // their position values differ.
                if (pathKeyframe.positions.length != pathKeyframe2.positions.length) {
                    // Merge both position arrays into one sorted, duplicate-free set shared by both values.
                    int combinedLength = pathKeyframe.positions.length + pathKeyframe2.positions.length;
                    float[] combined = new float[combinedLength];
                    System.arraycopy(pathKeyframe.positions, 0, combined, 0, pathKeyframe.positions.length);
                    System.arraycopy(pathKeyframe2.positions, 0, combined, pathKeyframe.positions.length, pathKeyframe2.positions.length);
                    Arrays.sort(combined);
                    // NaN never equals any float, so the first sorted value is always kept; after
                    // that, each value equal to the one before it is skipped. Example: positions
                    // {0, 0.5, 1} and {0, 1} combine and sort to {0, 0, 0.5, 1, 1}, which shrinks
                    // to {0, 0.5, 1}.
                    float lastValue = Float.NaN;
                    int realLength = 0;
                    for (int j = 0; j < combinedLength; j++) {
                        float v = combined[j];
                        if (v != lastValue) {
                            combined[realLength] = v;
                            realLength++;
                            lastValue = combined[j];
                        }
                    }
                    float[] deduplicated = Arrays.copyOfRange(combined, 0, realLength);
                    // Both colors are rebuilt through withPositions with the same merged array, so
                    // the two sides of the pair end up with equal-length position arrays.
                    GradientColor pathKeyframe3 = pathKeyframe.withPositions(deduplicated);
                    GradientColor pathKeyframe4 = pathKeyframe2.withPositions(deduplicated);
                    localKeyframe = new Pair(pathKeyframe3, pathKeyframe4);
                }
            }
            // The original or the new pair is written back at the same index, so the list keeps
            // its size and order.
            keyFrames.set(i, localKeyframe);
        }
    }
}
