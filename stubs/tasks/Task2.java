// Stand-in for the Play-services Tasks implementation (a small working one), renamed into this
// package: completes once with a result or an exception and hands it to the listeners on their
// executors (the main thread when none is given). onComplete/onFailure are the same listener calls
// under the names the sign-in code uses.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task2<T> extends PendingTask<T> {
    private final Object lock = new Object();
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public final void setResult(T value) {
        complete(value, null);
    }

    public final void setException(Exception error) {
        complete(null, error);
    }

    private void complete(T value, Exception error) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
    }

    private void whenComplete(Runnable listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * Play services throws IllegalStateException before the task completes and
     * RuntimeExecutionException for a failed task; this stub returns null before completion and
     * wraps a failure in IllegalStateException.
     */
    @Override
    public final T getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final Task2<T> addOnSuccessListener(Executor executor, SuccessListener<? super T> listener) {
        whenComplete(() -> {
            if (exception == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    public final Task2<T> addOnSuccessListener(SuccessListener<? super T> listener) {
        return addOnSuccessListener(TaskThreads.MAIN, listener);
    }

    public final Task2<T> addOnFailureListener(Executor executor, FailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
        return this;
    }

    @Override
    public final Task2<T> addOnFailureListener(FailureListener listener) {
        return addOnFailureListener(TaskThreads.MAIN, listener);
    }

    public final Task2<T> onComplete(Executor executor, SuccessListener<? super T> listener) {
        return addOnSuccessListener(executor, listener);
    }

    public final Task2<T> onFailure(FailureListener listener) {
        return addOnFailureListener(listener);
    }
}
