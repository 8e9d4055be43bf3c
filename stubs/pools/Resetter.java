// Stand-in for Glide's FactoryPools.Resetter, renamed into this package.
package pools;

public interface Resetter {
    void reset(Object object);
}
