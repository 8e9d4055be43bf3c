// Stand-in for Kotlin's Function1 renamed into this package.
package app.functions;

public interface UnaryFunction {
    Object invoke(Object value);
}
