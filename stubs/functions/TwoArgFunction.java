// Stands in for kotlin.jvm.functions.Function2 (Kotlin runtime), renamed.
package functions;

public interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object first, Object second);
}
