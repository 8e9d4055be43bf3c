/*
 * Suspending lambda that, when run, tells an optional action whether a counter is above zero and
 * then completes with the unit value. invoke uses create to build a fresh copy bound to the given
 * completion and runs that copy's invokeSuspend at once. Every copy shares the same action and
 * counter. invokeSuspend passes the incoming result to ConfigTasks.checkResult before calling the
 * action.
 */
package app.flow;

import app.config.ConfigTasks;
import app.continuation.Resumable;
import app.coroutines.TaskScope;
import app.functions.BinaryFunction;
import app.functions.UnaryFunction;
import app.lang.UnitValue;
import app.refs.CountRef;
import app.suspend.SuspendingLambda;

public final class PositiveCheckContinuation extends SuspendingLambda implements BinaryFunction {
    public final UnaryFunction action;
    public final CountRef flag;

    public PositiveCheckContinuation(UnaryFunction action, CountRef flag, Resumable completion) {
        super(2, completion);
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Resumable create(Object obj, Resumable completion) {
        return new PositiveCheckContinuation(this.action, this.flag, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PositiveCheckContinuation) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConfigTasks.checkResult(obj);
        UnaryFunction action = this.action;
        if (action != null) {
            // The counter is read when this runs. A value of 0 or below passes false, and 3 passes
            // true.
            action.invoke(Boolean.valueOf(this.flag.value > 0L));
        }
        return UnitValue.INSTANCE;
    }
}
