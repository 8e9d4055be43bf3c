// Stands in for the Kotlin runtime's Function0 (renamed): a function of no argument.
package functions;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0<Object> {
}
