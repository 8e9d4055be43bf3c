// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (Kotlin runtime), renamed: the base
// of compiled suspend lambdas; create binds a copy to a continuation, invokeSuspend runs the body.
package coroutines;

import continuations.ContinuationRef;

public abstract class SuspendLambdaBase implements ContinuationRef {
    public final int arity;
    public final ContinuationRef completion;

    public SuspendLambdaBase(int arity, ContinuationRef completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract ContinuationRef create(Object value, ContinuationRef completion);

    public abstract Object invokeSuspend(Object result);
}
