// Stand-in for Glide's DataSource enum, renamed into this package.
package app.data;

public enum DataOrigin {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
