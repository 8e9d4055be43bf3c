// Stand-in for Kotlin's runtime checks (kotlin.jvm.internal.Intrinsics) under an obfuscated name:
// l = checkNotNullParameter, k = checkNotNullExpressionValue, e = areEqual,
// N = throwUninitializedPropertyAccessException; b() the application-wide coroutine scope.
package hb;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class b_2 {
    private b_2() {
    }

    public static void l(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static void k(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean e(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void N(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static CoroutineScope b() {
        return GlobalScope.INSTANCE;
    }
}
