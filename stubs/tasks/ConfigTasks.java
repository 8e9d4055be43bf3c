// Stand-in for Play-services Tasks.call and Firebase Remote Config's error report, renamed into
// this package.
package tasks;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ConfigTasks {
    private ConfigTasks() {
    }

    /**
     * Tasks.call takes the executor first; this stub takes the callable first.
     */
    public static <T> Task2<T> execute(Callable<T> callable, Executor executor) {
        Task2<T> task = new Task2<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static Task2<Void> reportError(Throwable error) {
        Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", error);
        Task2<Void> task = new Task2<>();
        task.setResult(null);
        return task;
    }
}
