// Stand-in for Kotlin's RangesKt (coerceAtLeast) renamed into this package.
package ranges;

public final class Ranges {
    private Ranges() {
    }

    public static long atLeast(long value, long minimum) {
        return value < minimum ? minimum : value;
    }
}
