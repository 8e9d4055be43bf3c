// Stand-in for Kotlin's SuspendLambda renamed into this package (reached only by residue code).
package app.suspend;

import app.continuation.Resumable;

public abstract class SuspendingLambda implements Resumable {
    public final int arity;
    public final Resumable completion;

    public SuspendingLambda(int arity, Resumable completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Resumable create(Object value, Resumable completion);

    public abstract Object invokeSuspend(Object result);
}
