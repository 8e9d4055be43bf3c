// Stand-in for the Play-services Tasks OnFailureListener, renamed into this package.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
