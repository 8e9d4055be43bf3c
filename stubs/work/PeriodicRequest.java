// Stand-in for AndroidX WorkManager's PeriodicWorkRequest renamed into this package.
package work;

import java.util.UUID;

import workspec.JobSpec;

public final class PeriodicRequest {
    public final UUID id = UUID.randomUUID();
    public final JobSpec spec;

    public PeriodicRequest(JobSpec spec) {
        this.spec = spec;
    }
}
