// Stand-in for Glide's ModelCache.ModelKey, renamed into this package: pooled keys over a model.
package media;

import java.util.ArrayDeque;
import java.util.Objects;

public final class PooledKey {
    public static final ArrayDeque pool = new ArrayDeque();
    public Object model;

    public static PooledKey obtain(Object model) {
        PooledKey key;
        synchronized (pool) {
            key = (PooledKey) pool.poll();
        }
        if (key == null) key = new PooledKey();
        key.model = model;
        return key;
    }

    /**
     * Only the model counts here, whereas Glide's ModelKey also compares width and height.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof PooledKey && Objects.equals(model, ((PooledKey) o).model);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(model);
    }
}
