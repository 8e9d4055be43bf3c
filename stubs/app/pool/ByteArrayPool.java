// Stand-in for Glide's ArrayPool, renamed into this package: keeps nothing.
package app.pool;

public class ByteArrayPool {
    public void put(Object array) {
    }
}
