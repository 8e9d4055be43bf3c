// Stand-in for the Play-services Tasks Continuation, renamed into this package.
package tasks;

public interface Continuation<T, R> {
    R then(PendingTask<T> task) throws Exception;
}
