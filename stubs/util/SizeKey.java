// Stand-in for AndroidX Pools.SynchronizedPool, renamed into this package.
package util;

import java.util.ArrayDeque;

/**
 * Pools up to maxSize objects; unlike AndroidX, accepts duplicate releases.
 */
public class SizeKey {
    public final int maxSize;
    public final ArrayDeque<Object> pool = new ArrayDeque<>();

    public SizeKey(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object acquire() {
        return pool.poll();
    }

    public synchronized boolean release(Object instance) {
        if (pool.size() >= maxSize) return false;
        return pool.offer(instance);
    }
}
