// Stand-in for Glide's LruCache, renamed into this package.
package memcache;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedCache {
    private final int maxSize;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(16, 0.75f, true);

    public BoundedCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object lookup(Object key) {
        return map.get(key);
    }

    /**
     * Counts entries and has no eviction callback, whereas Glide's LruCache weighs items by
     * getSize.
     */
    public synchronized void store(Object key, Object value) {
        map.put(key, value);
        while (map.size() > maxSize) {
            Map.Entry<Object, Object> eldest = map.entrySet().iterator().next();
            map.remove(eldest.getKey());
        }
    }
}
