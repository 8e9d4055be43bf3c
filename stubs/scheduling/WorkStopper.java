// Stand-in for WorkManager's stop-work runnable holder, renamed into this package.
package scheduling;

public class WorkStopper {
    public Object launcher;
}
