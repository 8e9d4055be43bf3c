// Stand-in for Glide's Preconditions, renamed into this package.
package app.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException("Argument must not be null");
        return reference;
    }
}
