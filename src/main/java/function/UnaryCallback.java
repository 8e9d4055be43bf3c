package function;

/**
 * A callback that takes one value and may give one back.
 */
public interface UnaryCallback {
    Object invoke(Object value);
}
