// Stand-in for the Play-services Tasks SuccessContinuation, renamed into this package.
package tasks;

public interface SuccessContinuation<T, R> {
    PendingTask<R> then(T result) throws Exception;
}
