// Stand-in for AndroidX WorkManager's WorkRequest.Builder renamed into this package.
package work;

import java.util.concurrent.TimeUnit;

import workspec.JobSpec;

/**
 * Creates a JobSpec from the worker class name.
 */
public abstract class RequestBuilder {
    public final JobSpec spec;

    protected RequestBuilder(Class<?> workerClass) {
        this.spec = new JobSpec(workerClass.getName());
    }

    public RequestBuilder setInitialDelay(long duration, TimeUnit unit) {
        spec.initialDelay = unit.toMillis(duration);
        return this;
    }

    public abstract Object build();
}
