// Stand-in for a library hex-digit table, renamed into this package.
package util;

public final class Hex {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private Hex() {
    }
}
