// Stand-in for the Play-services Tasks OnSuccessListener, renamed into this package.
package tasks;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
