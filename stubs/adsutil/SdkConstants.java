// Stand-in for an ads SDK constant holder, renamed into this package.
package adsutil;

public final class SdkConstants {
    public static final Object DEFAULT = new Object();

    private SdkConstants() {
    }
}
