// Stand-in for Firebase Remote Config's small success steps (merged lambdas) renamed into this
// package: kind 4 follows setting the defaults, kind 5 follows a fetch; both complete with
// nothing.
package listeners;

import tasks.PendingTask;
import tasks.SuccessContinuation;
import tasks.Task2;

public final class JsonAction implements SuccessContinuation<Object, Void> {
    public final int kind;

    public JsonAction(int kind) {
        this.kind = kind;
    }

    @Override
    public PendingTask<Void> then(Object result) {
        Task2<Void> task = new Task2<>();
        task.setResult(null);
        return task;
    }
}
