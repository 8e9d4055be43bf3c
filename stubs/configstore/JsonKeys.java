// Stand-in for Firebase Remote Config's ConfigFetchHandler renamed into this package: what a fetch
// needs (settings, headers, the fetched values, its executor).
package configstore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class JsonKeys {
    // Twelve hours, Firebase's default minimum fetch interval.
    public static final long defaultFetchInterval = 43200L;

    public final FetchSettings settings;
    public final Map<String, String> headers = new HashMap<>();
    public final ConfigCache fetchedCache;
    public final Executor executor;

    public JsonKeys(FetchSettings settings, ConfigCache fetchedCache, Executor executor) {
        this.settings = settings;
        this.fetchedCache = fetchedCache;
        this.executor = executor;
    }
}
