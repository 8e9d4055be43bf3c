// Stand-in for WorkManager's logger level holder, renamed into this package.
package workers;

public final class WorkerLogging {
    public static int level = 3;

    private WorkerLogging() {
    }
}
