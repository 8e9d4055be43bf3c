// Stand-in for AndroidX WorkManager's WorkSpec renamed into this package.
package workspec;

/**
 * setPeriod stores values unclamped, unlike WorkManager's minimums.
 */
public final class JobSpec {
    public final String workerClassName;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;

    public JobSpec(String workerClassName) {
        this.workerClassName = workerClassName;
    }

    public void setPeriod(long intervalDuration, long flexDuration) {
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
    }
}
