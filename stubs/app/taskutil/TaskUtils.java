// Stand-in for the Play-services Tasks static helpers (Tasks.forResult/forException/call),
// renamed into this package.
package app.taskutil;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.Task2;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static <T> Task2<T> forResult(T result) {
        Task2<T> task = new Task2<>();
        task.setResult(result);
        return task;
    }

    public static <T> Task2<T> forException(Exception exception) {
        Task2<T> task = new Task2<>();
        task.setException(exception);
        return task;
    }

    /**
     * A null callable here only fails the task when it runs, while Play services' Tasks.call
     * throws at once.
     */
    public static <T> Task2<T> call(Callable<T> callable, Executor executor) {
        Task2<T> task = new Task2<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            } catch (Throwable t) {
                task.setException(new RuntimeException(t));
            }
        });
        return task;
    }
}
