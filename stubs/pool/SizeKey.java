// Stand-in for the key of Glide's size bitmap-pool strategy, renamed into this package.
package pool;

public class SizeKey extends PooledKey {
    public SizeKey(Object pool) {
        super(pool);
    }
}
