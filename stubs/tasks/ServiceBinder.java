// Stand-in for the Play-services Tasks SuccessContinuation, renamed into this package.
package tasks;

public interface ServiceBinder {
    Task2 applyEnabled(Object result);
}
