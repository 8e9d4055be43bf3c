/*
 * Suspending lambda that, when run, passes the current value of state to an optional action and
 * then completes with the unit value. invoke uses create to build a fresh copy bound to the given
 * completion and runs that copy's invokeSuspend at once. Every copy shares the same action and
 * state. invokeSuspend passes the incoming result to ConfigTasks.checkResult before doing anything
 * else.
 */
package app.flow;

import app.config.ConfigTasks;
import app.continuation.Resumable;
import app.coroutines.TaskScope;
import app.functions.BinaryFunction;
import app.functions.UnaryFunction;
import app.lang.UnitValue;
import app.refs.StateRef;
import app.suspend.SuspendingLambda;

public final class InvokeActionContinuation extends SuspendingLambda implements BinaryFunction {
    public final UnaryFunction action;
    public final StateRef state;

    public InvokeActionContinuation(UnaryFunction action, StateRef state, Resumable completion) {
        super(2, completion);
        this.action = action;
        this.state = state;
    }

    @Override
    public final Resumable create(Object obj, Resumable completion) {
        return new InvokeActionContinuation(this.action, this.state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeActionContinuation) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConfigTasks.checkResult(obj);
        UnaryFunction action = this.action;
        if (action != null) {
            // The value is read at run time, not when the lambda is built, so changes made to
            // state before it runs are seen.
            action.invoke(this.state.value);
        }
        return UnitValue.INSTANCE;
    }
}
