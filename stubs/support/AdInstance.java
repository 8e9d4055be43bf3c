// Stand-in for Glide's FactoryPool, renamed into this package: takes from the pool or makes anew.
package support;

import app.pool.ElementFactory;
import decode.ObjectPool;
import util.SizeKey;

public class AdInstance {
    public final SizeKey pool;
    public final ElementFactory factory;
    public final ObjectPool resetter;

    public AdInstance(SizeKey pool, ElementFactory factory, ObjectPool resetter, int unused) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    public Object acquire() {
        Object instance = pool.acquire();
        return instance != null ? instance : factory.create();
    }

    public boolean release(Object instance) {
        return pool.release(instance);
    }
}
