// Stand-in for a Firebase component's holder (renamed into this package): its executor runs a
// callable at once and gives back the completed task.
package component;

import java.util.concurrent.Callable;

import tasks.Task2;

public class ComponentHolder {
    public final CallExecutor executor = new CallExecutor();

    public static class CallExecutor {
        public Task2 call(Callable callable) {
            Task2 task = new Task2();
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
            return task;
        }
    }
}
