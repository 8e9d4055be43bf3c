package maths;

/**
 * Small number helpers.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /**
     * The value fraction of the way from start to end; at fraction 1 or more it is exactly end
     * (the last argument), so an animation ends on its target.
     */
    public static float interpolate(float start, float end, float fraction, float last) {
        return fraction >= 1.0f ? last : start + (end - start) * fraction;
    }
}
