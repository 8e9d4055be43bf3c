/*
 * Builds AdInstance objects keyed by a SizeKey of the given size, all sharing one static
 * ObjectPool.
 */
package app.pool;

import decode.ObjectPool;

import support.AdInstance;

import util.SizeKey;

public abstract class PoolFactory {
    public static final ObjectPool bitmapPool = new ObjectPool(5);

    public static AdInstance create(int size, ElementFactory factory) {
        return new AdInstance(new SizeKey(size), factory, bitmapPool, 16);
    }
}
