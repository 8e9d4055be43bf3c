// Stands in for kotlin.jvm.functions.Function1 (Kotlin runtime), renamed.
package functions;

public interface SingleArgFunction extends kotlin.jvm.functions.Function1<Object, Object> {
    Object invoke(Object value);
}
