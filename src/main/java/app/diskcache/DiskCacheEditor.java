/*
 * Holds one of three kinds of state, chosen by the constructor, in the shared cache and key
 * fields: a buffer-pool reference pair for an app-context holder, a lazily read preference string,
 * or an in-progress edit of a disk cache entry. getString2 and putString work only on the
 * PrefsHolder form, and getFile and complete only on the DiskLruCache form. Calling them on
 * another form fails with ClassCastException.
 */
package app.diskcache;

import android.content.SharedPreferences;

import appcontext.AppContextHolder;

import buffers.BufferPool;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import prefs.PrefsHolder;

import validation.Preconditions;

// Shared holder: disk-cache editor, preference-backed string or buffered reference, depending on the constructor.
public final class DiskCacheEditor {
    public final Object cache;
    public final Object key;
    public boolean loaded;
    public Object cachedValue;

    /**
     * The pool size is 8192 when hasValue is true and 1024 otherwise; the reference starts
     * unmarked and cachedValue starts out holding null.
     */
    public DiskCacheEditor(AppContextHolder sharedObject, boolean hasValue) {
        this.cache = sharedObject;
        this.cachedValue = new AtomicReference<>(null);
        loaded = hasValue;
        int capacity = hasValue ? 8192 : 1024;
        this.key = new AtomicMarkableReference<>(new BufferPool(capacity), false);
    }
    public DiskCacheEditor(PrefsHolder store, String str) {
        this.cache = store;
        Preconditions.checkNotNull(str);
        this.key = str;
    }
    public DiskCacheEditor(DiskLruCache diskLruCache, DiskCacheEntry diskLruEntry) {
        this.cache = diskLruCache;
        this.key = diskLruEntry;
        // For an entry that has never been made readable, cachedValue tracks which of the
        // valueCount values this edit has written; for a readable entry it stays null.
        this.cachedValue = diskLruEntry.readable ? null : new boolean[diskLruCache.valueCount];
    }
    public final void complete() throws IOException {
        DiskLruCache.completeEdit((DiskLruCache) this.cache, this, false);
    }
    /**
     * Requires this editor to still own the entry, else IllegalStateException. Returns the
     * temporary file for value 0 and recreates the cache directory first so that a write to it can
     * succeed.
     */
    public final File getFile() {
        File file;
        synchronized ((DiskLruCache) cache) {
            DiskCacheEntry diskLruEntry = (DiskCacheEntry) key;
            if (diskLruEntry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!diskLruEntry.readable) {
                ((boolean[]) cachedValue)[0] = true;
            }
            file = diskLruEntry.dirtyFiles[0];
            DiskLruCache diskLruCache = (DiskLruCache) cache;
            diskLruCache.directory.mkdirs();
        }
        return file;
    }
    public final String getString2() {
        // Reads the preference once. Later calls return the cached value, which is null when the
        // key is absent, without consulting preferences again.
        if (!loaded) {
            loaded = true;
            cachedValue = ((PrefsHolder) cache).getPrefs().getString((String) key, null);
        }
        return (String) cachedValue;
    }
    public final void putString(String value) {
        SharedPreferences.Editor editor = ((PrefsHolder) cache).getPrefs().edit();
        editor.putString((String) key, value);
        // apply writes to disk in the background; the cache is updated right away so that
        // getString2 returns the new value.
        editor.apply();
        cachedValue = value;
    }
}
