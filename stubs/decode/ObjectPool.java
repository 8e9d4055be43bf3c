// Stand-in for Glide's FactoryPools resetter, renamed into this package: resets nothing.
package decode;

public class ObjectPool {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
