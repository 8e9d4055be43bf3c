// Stand-in for Firebase Remote Config's fetch step renamed into this package: no Remote Config
// server is reachable, so every fetch fails.
package remotefetch;

import java.util.Map;

import configstore.JsonKeys;
import tasks.Continuation;
import tasks.PendingTask;
import tasks.Task2;

public final class FetchStep implements Continuation<Object, PendingTask<Object>> {
    public final JsonKeys handler;
    public final long minimumFetchIntervalSeconds;
    public final Map<String, String> headers;

    public FetchStep(JsonKeys handler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public PendingTask<Object> then(PendingTask<Object> cached) {
        Task2<Object> task = new Task2<>();
        task.setException(new IllegalStateException("The Remote Config server is not reachable."));
        return task;
    }
}
