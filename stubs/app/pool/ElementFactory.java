// Stand-in for Glide's FactoryPools.Factory, renamed into this package.
package app.pool;

public interface ElementFactory {
    Object create();
}
