// Stand-in for Glide's pooled bitmap-pool key base, renamed into this package.
package pool;

public class PooledKey {
    public final Object pool;

    public PooledKey(Object pool) {
        this.pool = pool;
    }
}
