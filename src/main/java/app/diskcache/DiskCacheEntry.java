/*
 * Describes one key of the disk LRU cache. For each of the cache's valueCount values it holds a
 * length, a committed file and a temporary file, all named from the key and the value index inside
 * the cache directory.
 */
package app.diskcache;

import java.io.File;

public final class DiskCacheEntry {
    public final DiskLruCache cache;
    public final File[] cleanFiles;
    public DiskCacheEditor currentEditor;
    public final File[] dirtyFiles;
    public final String key;
    public boolean readable;
    public final long[] lengths;
    public long sequenceNumber;

    public DiskCacheEntry(DiskLruCache diskLruCache, String str) {
        this.cache = diskLruCache;
        this.key = str;
        int count = diskLruCache.valueCount;
        this.lengths = new long[count];
        this.cleanFiles = new File[count];
        this.dirtyFiles = new File[count];
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        // The builder is reset to "key." after each index, so key "abc" with two values gives
        // abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        for (int index = 0; index < diskLruCache.valueCount; index++) {
            sb.append(index);
            this.cleanFiles[index] = new File(diskLruCache.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[index] = new File(diskLruCache.directory, sb.toString());
            sb.setLength(length);
        }
    }
    /**
     * Each length is preceded by one space: lengths {12, 34} give " 12 34", and an empty array
     * gives an empty string.
     */
    public final String lengthsToString() {
        StringBuilder sb = new StringBuilder();
        for (long value : this.lengths) {
            sb.append(' ');
            sb.append(value);
        }
        return sb.toString();
    }
}
