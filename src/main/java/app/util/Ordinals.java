package app.util;

/**
 * The position of an enum constant, 0 when there is none.
 */
public final class Ordinals {

    private Ordinals() {
    }

    public static int ordinal(Enum<?> value) {
        return value == null ? 0 : value.ordinal();
    }
}
