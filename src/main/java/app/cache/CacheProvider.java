/*
 * Chooses a transition for a data origin. Memory-cache data gets the shared immediate transition.
 * Any other origin gets a single disk-cache transition, which is created on first use with this
 * provider's size and enabled flag and returned again on every later call.
 */
package app.cache;

import app.data.DataOrigin;
import app.transition.CachedTransition;

public final class CacheProvider implements ResourceTransitionFactory {

    public CachedTransition diskCache;

    public final int cacheSize;

    public final boolean enabled;

    public CacheProvider(int size, boolean enabled) {
        this.cacheSize = size;
        this.enabled   = enabled;
    }

    @Override
    public final ResourceTransition build(DataOrigin strategy) {
        if (strategy == DataOrigin.MEMORY_CACHE) {
            return ImmediateTransition.INSTANCE;
        }
        if (diskCache == null) {
            CachedTransition newDisk = new CachedTransition();
            
            // Apply configuration
            newDisk.size = cacheSize;
            newDisk.enabled = enabled;
            
            diskCache = newDisk;
        }
        return diskCache;
    }
}
