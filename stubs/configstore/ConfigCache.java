// Stand-in for Firebase Remote Config's ConfigCacheClient renamed into this package: one set of
// values (fetched, activated or defaults), kept in memory.
package configstore;

import java.util.HashMap;
import java.util.Map;

import configjson.JsonPayload;
import tasks.PendingTask;
import tasks.Task2;

public class ConfigCache {
    public final Map<String, String> values = new HashMap<>();

    public synchronized Map<String, String> getCached() {
        return new HashMap<>(values);
    }

    public Map<String, String> getKey() {
        return getCached();
    }

    public Map<String, String> current() {
        return getCached();
    }

    public PendingTask<Map<String, String>> load() {
        Task2<Map<String, String>> task = new Task2<>();
        task.setResult(getCached());
        return task;
    }

    public synchronized void replace(Map<String, String> newValues) {
        values.clear();
        values.putAll(newValues);
    }

    // Puts a container of values in place of the cached one.
    public PendingTask<JsonPayload> send(JsonPayload payload) {
        replace(payload.values());
        Task2<JsonPayload> task = new Task2<>();
        task.setResult(payload);
        return task;
    }
}
