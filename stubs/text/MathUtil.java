// Stand-in for a Play-services string helper, renamed into this package.
package text;

public final class MathUtil {
    private MathUtil() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
