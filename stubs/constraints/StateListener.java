// Stand-in for WorkManager's ConstraintListener, renamed into this package.
package constraints;

public interface StateListener {
    void onStateChanged(Object state);
}
