// Stands in for kotlin.jvm.internal.Lambda (Kotlin runtime), renamed: the base of compiled
// lambdas, knowing its arity.
package lambdas;

public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
