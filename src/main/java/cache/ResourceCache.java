package cache;

import androidx.collection.LruCache;
import store.CachedValue;

/**
 * Shared cache of values looked up by string key.
 */
public final class ResourceCache {

    // Shared instance.
    public static final ResourceCache INSTANCE = new ResourceCache();

    // Backing cache, created with a size of 20.
    public final LruCache cache = new LruCache(20);

    /**
     * Returns the cached value for the key, or null when the key is null.
     */
    public CachedValue get(final String adUnit) {
        // The backing map is never queried with a null key.
        if (adUnit == null) return null;
        // The cast assumes only CachedValue entries are stored.
        return (CachedValue) cache.get(adUnit);
    }

}
