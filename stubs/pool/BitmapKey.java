// Stand-in for the key of Glide's attribute bitmap-pool strategy, renamed into this package.
package pool;

public class BitmapKey extends PooledKey {
    public BitmapKey(Object pool) {
        super(pool);
    }
}
