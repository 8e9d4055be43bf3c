// Stand-in for a library pooled entry, renamed into this package: a key and a value.
package pool;

public class PooledEntry {
    public Object key;
    public Object value;
}
