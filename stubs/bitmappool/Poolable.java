// Stand-in for Glide's pooled-key marker interface (Poolable), renamed into this package.
package bitmappool;

public interface Poolable {
}
