// Stands in for the Kotlin runtime's kotlin.jvm.internal.Lambda (renamed): the base of compiled
// Kotlin lambdas, holding their arity.
package lambdas;

public abstract class BaseLambda {
    public final int arity;

    public BaseLambda(int arity) {
        this.arity = arity;
    }
}
