// Stand-in for the Play-services ApiExceptionMapper, renamed into this package: a token only.
package app.pool;

public final class ObjectPool {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
