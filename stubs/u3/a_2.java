// Stand-in for Glide's DataSource enum under an obfuscated name.
package u3;

public enum a_2 {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
