// Stand-in for Kotlin's Function2 renamed into this package.
package app.functions;

public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
