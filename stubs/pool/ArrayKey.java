// Stand-in for the key of Glide's size-config bitmap-pool strategy, renamed into this package.
package pool;

public class ArrayKey extends PooledKey {
    public ArrayKey(Object pool) {
        super(pool);
    }
}
