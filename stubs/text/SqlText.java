// Stand-in for Kotlin runtime helpers under a renamed class (also reached as a0.SqlText):
// requireValue is the null check before a generated "throw null", appendToString builds a
// data class's toString.
package text;

public final class SqlText {
    private SqlText() {
    }

    public static void requireValue(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static String appendToString(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
