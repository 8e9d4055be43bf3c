// Stand-in for AndroidX Pools.Pool as Glide's loader registry takes it (renamed into this
// package).
package source;

public interface ContextSource {
    Object acquire();

    boolean release(Object instance);
}
