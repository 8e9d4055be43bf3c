// Stand-in for WorkManager's ConstraintTracker, renamed into this package.
package trackers;

public class StateTracker {
    public Object currentState;
}
