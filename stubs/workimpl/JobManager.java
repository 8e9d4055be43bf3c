// Stand-in for AndroidX WorkManager (WorkManagerImpl) renamed into this package: it keeps the
// periodic work it is given; nothing schedules or runs it here.
package workimpl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import work.PeriodicRequest;

public final class JobManager {
    private static JobManager instance;

    public final Context context;
    public final List<PeriodicRequest> enqueued = new ArrayList<>();

    private JobManager(Context context) {
        this.context = context;
    }

    // One per application (a new process starts with a new one).
    public static synchronized JobManager getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new JobManager(application);
        }
        return instance;
    }

    public synchronized void enqueue(PeriodicRequest request) {
        enqueued.add(request);
    }
}
