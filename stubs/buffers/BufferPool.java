// Stand-in for Crashlytics' bounded keys map, renamed into this package.
package buffers;

import java.util.HashMap;

public class BufferPool {
    public final int maxEntries;
    public final HashMap<String, String> keys = new HashMap<>();

    public BufferPool(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
