// Stands in for the shrinker's outlined string building (renamed into this package): appends an
// int and a string to a builder and returns the text.
package app.util;

public final class MathUtil {
    private MathUtil() {
    }

    public static String appendToString(StringBuilder builder, int value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
