// Stand-in for the Play-services Tasks Task (the abstract API), renamed into this package.
package tasks;

import java.util.concurrent.Executor;

public abstract class PendingTask<T> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();

    public abstract PendingTask<T> addOnSuccessListener(Executor executor, SuccessListener<? super T> listener);

    public abstract PendingTask<T> addOnFailureListener(FailureListener listener);

    // The next task runs continuation on executor once this one completes, either way.
    public <R> Task2<R> continueWithTask(Executor executor, Continuation<T, PendingTask<R>> continuation) {
        Task2<R> next = new Task2<>();
        Runnable step = () -> executor.execute(() -> {
            try {
                follow(continuation.then(this), next);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        addOnSuccessListener(Runnable::run, result -> step.run());
        addOnFailureListener(e -> step.run());
        return next;
    }

    // The next task runs continuation on executor with this one's result; a failure passes on.
    public <R> Task2<R> onSuccessTask(Executor executor, SuccessContinuation<? super T, R> continuation) {
        Task2<R> next = new Task2<>();
        addOnSuccessListener(Runnable::run, result -> executor.execute(() -> {
            try {
                follow(continuation.then(result), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        addOnFailureListener(next::setException);
        return next;
    }

    private static <R> void follow(PendingTask<R> task, Task2<R> next) {
        if (task == null) {
            next.setResult(null);
            return;
        }
        task.addOnSuccessListener(Runnable::run, next::setResult);
        task.addOnFailureListener(next::setException);
    }
}
