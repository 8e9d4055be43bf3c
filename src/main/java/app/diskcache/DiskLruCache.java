package app.diskcache;

import java.io.File;
import java.io.IOException;

/**
 * A journal-less disk cache: each entry is valueCount files "key.N" in the directory, written
 * through an editor into "key.N.tmp" and moved into place when the edit completes successfully.
 */
public final class DiskLruCache {
    public final File directory;
    public final int valueCount;

    public DiskLruCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends an edit: on success the written temp files replace the clean ones, otherwise the temp
     * files are deleted and the entry keeps its old values.
     */
    public static synchronized void completeEdit(DiskLruCache cache, DiskCacheEditor editor, boolean success) throws IOException {
        DiskCacheEntry entry = (DiskCacheEntry) editor.key;
        if (entry.currentEditor != editor) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < cache.valueCount; i++) {
            File dirty = entry.dirtyFiles[i];
            if (success && dirty.exists()) {
                File clean = entry.cleanFiles[i];
                if (clean.exists() && !clean.delete()) {
                    throw new IOException("unable to delete " + clean);
                }
                if (!dirty.renameTo(clean)) {
                    throw new IOException("unable to rename " + dirty);
                }
                entry.lengths[i] = clean.length();
            } else if (dirty.exists() && !dirty.delete()) {
                throw new IOException("unable to delete " + dirty);
            }
        }
        if (success) {
            entry.readable = true;
        }
        entry.currentEditor = null;
    }
}
