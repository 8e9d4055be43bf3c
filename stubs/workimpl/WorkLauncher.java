// Stand-in for WorkManager's WorkLauncher, renamed into this package: nothing runs here.
package workimpl;

public class WorkLauncher {
    public void stopWork(WorkToken token, int reason) {
    }
}
