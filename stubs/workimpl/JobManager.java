// Stand-in for AndroidX WorkManager (WorkManagerImpl) renamed into this package: it keeps the
// periodic work it is given; nothing schedules or runs it here.
package workimpl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import work.PeriodicRequest;

public final class JobManager {
    private static JobManager instance;

    public final List<PeriodicRequest> enqueued = new ArrayList<>();

    public static synchronized JobManager getInstance(Context context) {
        if (instance == null) {
            instance = new JobManager();
        }
        return instance;
    }

    public synchronized void enqueue(PeriodicRequest request) {
        enqueued.add(request);
    }
}
