/*
 * Holds two untyped fields, primary and secondary, whose contents are set by the constructor and
 * the type value, and serves several unrelated interfaces from them. Type 0, which getInstance
 * builds, carries two thread pools behind static executeOnPrimary and executeOnSecondary. Type 4
 * pairs a key pool with a StrategyCache: obtainBitmap and releaseBitmap fill a reused or new key
 * with width, height and config, then read or write the cache. Type 2 acts as a value pair for
 * equals, hashCode and toString, and type 9 collects key=value strings for toString. Other holders
 * carry an AppInfo and a cached File for saving and loading installation data as JSON.
 */
package app.bitmap;

import android.graphics.Bitmap;

import app.undo.UndoRedoListener;

import bitmappool.BitmapCallback;
import bitmappool.BitmapKey;
import bitmappool.BitmapStrategy;
import bitmappool.Poolable;

import cache.StrategyCache;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;

import content.AppContextHolder;

import decode.ByteArrayHolder;
import decode.ImageCallback;

import events.Disposable;

import imaging.BitmapUtils;
import imaging.ErrorState;

import installation.InstallationResponse;
import installation.InstallationStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import keys.TestStrategy;

import org.json.JSONException;
import org.json.JSONObject;

import platform.AppInfo;

import support.Preconditions;

import text.MathUtil;

public final class TaggedHolder implements BitmapStrategy, ImageCallback, UndoRedoListener, Disposable {
    /**
     * Set lazily by getInstance; being volatile lets the unlocked null test see a fully built
     * holder.
     */
    public static volatile TaggedHolder instance;
    public final int type;
    /**
     * Methods cast these fields to the types they expect without checking type, so calling a
     * method meant for another layout throws ClassCastException.
     */
    public Object primary;
    public Object secondary;

    // The type decides what primary and secondary hold; the default type holds two thread pools.
    public TaggedHolder(int type) {
        this.type = type;
        switch (type) {
            case 2:
                break;
            case 4:
                primary = new TestStrategy(0);
                secondary = new StrategyCache(4);
                break;
            case 7:
                primary = "";
                secondary = new ArrayList<>();
                break;
            case 12:
                primary = new AtomicInteger();
                secondary = new AtomicInteger();
                break;
            default:
                // Example: with 8 processors the first pool may grow to 6 threads and the second
                // to 16; with 2 or fewer processors the first pool's maximum is the processor
                // count itself. The first keeps one core thread, the second none, and extra idle
                // threads end after 60 seconds.
                int processors = Runtime.getRuntime().availableProcessors();
                primary = new ThreadPoolExecutor(1, processors > 2 ? processors - 2 : processors, 60L,
                        TimeUnit.SECONDS, new LinkedBlockingDeque<>());
                secondary = new ThreadPoolExecutor(0, processors * 2, 60L, TimeUnit.SECONDS,
                        new LinkedBlockingDeque<>());
                break;
        }
    }

    public TaggedHolder(int type, Object secondary, Object primary) {
        this.type = type;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Type 9: secondary must be non-null because toString prints its class name, and primary
     * starts as the empty list that addDebugEntry fills.
     */
    public TaggedHolder(Object secondary) {
        type = 9;
        Preconditions.checkNotNull(secondary);
        this.secondary = secondary;
        primary = new ArrayList<>();
    }

    public TaggedHolder(Object secondary, int type) {
        this.type = type;
        this.secondary = secondary;
    }

    public TaggedHolder(Object primary, Object secondary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Runs the task on the shared holder's first pool, building that holder on first use.
     */
    public static void executeOnPrimary(Runnable runnable) {
        ((ThreadPoolExecutor) getInstance().primary).execute(runnable);
    }

    /**
     * Runs the task on the shared holder's second pool, whose maximum is twice the processor
     * count.
     */
    public static void executeOnSecondary(Runnable runnable) {
        ((ThreadPoolExecutor) getInstance().secondary).execute(runnable);
    }

    /**
     * Example: 100, 50 and ARGB_8888 give "[100x50], ARGB_8888"; a null config prints as "null".
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        StringBuilder builder = new StringBuilder("[");
        builder.append(width);
        builder.append("x");
        builder.append(height);
        builder.append("], ");
        builder.append(config);
        return builder.toString();
    }

    /**
     * The lock is taken only while no instance exists, and the second null check inside it stops
     * two racing threads from each building a set of pools. Type 0 falls to the constructor's
     * default branch, so the shared holder always has the two pools.
     */
    public static TaggedHolder getInstance() {
        if (instance == null) {
            synchronized (TaggedHolder.class) {
                if (instance == null) {
                    instance = new TaggedHolder(0);
                }
            }
        }
        return instance;
    }

    /**
     * Expects secondary to be an ErrorState. With no stored error it returns and keeps the bitmap;
     * otherwise a non-null bitmap goes back through callback.release before the error is thrown,
     * so the caller never receives it along with the failure.
     */
    @Override
    public final void rethrowPendingError(Bitmap bitmap, BitmapCallback callback) {
        try {
            IOException error = ((ErrorState) this.secondary).error;
            if (error != null) {
                if (bitmap != null) {
                    callback.release(bitmap);
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // The catch only passes the IOException on through rethrowUnchecked, which throws it
            // unchanged so this method needs no throws clause; the throw keyword just satisfies
            // the compiler, as the helper never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        // Type 4 layout: primary supplies reusable keys and secondary maps keys to bitmaps.
        TestStrategy keyPool = (TestStrategy) primary;

        // Reuses a queued key when there is one; poll gives null on an empty queue, and then a new
        // key is created. All three key fields are overwritten, so earlier values on a reused key
        // do not matter.
        Poolable baseKey = (Poolable) ((Queue) keyPool.pool).poll();

        Object poolKey = baseKey;
        if (baseKey == null) {
            poolKey = keyPool.createKeyframes();
        }

        BitmapKey bitmapKey = (BitmapKey) poolKey;
        bitmapKey.width = width;
        bitmapKey.height = height;
        bitmapKey.config = config;

        // Returns whatever the cache yields for the filled key.
        return (Bitmap) ((StrategyCache) secondary).get(bitmapKey);
    }

    @Override
    public final void releaseBitmap(Bitmap bitmap) {
        TestStrategy keyPool = (TestStrategy) primary;
        // The key is filled from the bitmap's own size and config, so a later obtainBitmap with
        // those same values builds a key with matching fields.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();

        Poolable baseKey = (Poolable) ((Queue) keyPool.pool).poll();
        Object poolKey = baseKey;
        if (baseKey == null) {
            poolKey = keyPool.createKeyframes();
        }
        BitmapKey poolableKey = (BitmapKey) poolKey;
        poolableKey.width = w;
        poolableKey.height = h;
        poolableKey.config = config;

        ((StrategyCache) secondary).put(poolableKey, bitmap);
    }

    /**
     * Expects secondary to be the NoteDetailActivity and primary its UndoRedoEditText; the range
     * goes to showSelectionMenu with false as the last argument.
     */
    @Override
    public final void onRangeChanged(int start, int stop) {
        ((NoteDetailActivity) secondary).showSelectionMenu(((UndoRedoEditText) primary), start, stop, false);
    }

    @Override
    public final String describeBitmapKey(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    /**
     * Only type 2 compares by value: two type 2 holders are equal when both fields match by
     * Objects.equals, nulls included. Every other type keeps identity equality.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (type) {
            case 2:
                if ((obj instanceof TaggedHolder) && ((TaggedHolder) obj).type == 2) {
                    TaggedHolder other = (TaggedHolder) obj;
                    return Objects.equals(primary, other.primary) && Objects.equals(secondary, other.secondary);
                }
                return false;
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final int getByteSize(Bitmap bitmap) {
        return BitmapUtils.byteSizeOf(bitmap);
    }

    @Override
    public final Bitmap removeLastBitmap() {
        return (Bitmap) ((StrategyCache) secondary).removeLast();
    }

    @Override
    public final String describeBitmapOf(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        return describeBitmap(width, height, bitmap.getConfig());
    }

    /**
     * Agrees with equals: for type 2 the field hashes, with null counted as 0, are XORed, so equal
     * pairs hash alike; two null fields give 0. Other types use the identity hash.
     */
    @Override
    public final int hashCode() {
        switch (type) {
            case 2:
                int otherHash = 0;
                Object obj = primary;
                int hashCode = obj == null ? 0 : obj.hashCode();

                Object second = secondary;
                if (second != null) {
                    otherHash = second.hashCode();
                }
                return hashCode ^ otherHash;
            default:
                return super.hashCode();
        }
    }

    /**
     * Needs the type 9 list in primary; appends the text MathUtil.concat builds from key, "=" and
     * String.valueOf(obj), where a null obj becomes "null".
     */
    public final void addDebugEntry(Object obj, String key) {
        String additional = MathUtil.concat(key, "=", String.valueOf(obj));
        ((List) primary).add(additional);
    }

    /**
     * Same field layout as onRangeChanged; any history change hides the selection menu.
     */
    @Override
    public final void onHistoryChanged() {
        ((NoteDetailActivity) secondary).hideSelectionMenu();
    }

    /**
     * Expects primary to be a ByteArrayHolder; count is set to the full buffer length while
     * holding the holder's own lock, so code that also locks on it sees the change.
     */
    @Override
    public final void resetCounter() {
        ByteArrayHolder byteArrayHolder = (ByteArrayHolder) primary;
        synchronized (byteArrayHolder) {
            byteArrayHolder.count = byteArrayHolder.buffer.length;
        }
    }

    public final File getInstallationFile() {
        if ((File) primary == null) {
            // Built once under this object's lock; the second null check stops two threads from
            // both building it, and later calls return the cached File without locking.
            synchronized (this) {
                if ((File) primary == null) {

                    ((AppInfo) secondary).validate();
                    File filesDir = ((AppInfo) secondary).context.getFilesDir();
                    StringBuilder b = new StringBuilder();
                    // Example: an app id of abc gives PersistedInstallation.abc.json inside the
                    // app's files directory.
                    b.append("PersistedInstallation.");
                    b.append(((AppInfo) secondary).getAppId());
                    b.append(".json");
                    String fileName = b.toString();
                    primary = new File(filesDir, fileName);
                }
            }
        }
        return (File) primary;
    }

    public final void writeInstallation(InstallationResponse installationResponse) {
        try {
            JSONObject obj = new JSONObject();
            // Status is saved as its ordinal, and readInstallation maps it back by position in
            // InstallationStatus.values(), so reordering that enum changes what saved files mean.
            obj.put("Fid", installationResponse.fid);
            obj.put("Status", installationResponse.status.ordinal());
            obj.put("AuthToken", installationResponse.authToken);
            obj.put("RefreshToken", installationResponse.refreshToken);
            obj.put("TokenCreationEpochInSecs", installationResponse.tokenCreationEpochInSecs);
            obj.put("ExpiresInSecs", installationResponse.expiresInSecs);
            obj.put("FisError", installationResponse.fisError);


            AppInfo appinfo = ((AppInfo) secondary);
            appinfo.validate();
            // The JSON goes to a temp file in the same directory and is then renamed onto the
            // installation file, so a failure while writing leaves the existing file unchanged.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", appinfo.context.getFilesDir());
            try (FileOutputStream stream = new FileOutputStream(tempFile)) {
                stream.write(obj.toString().getBytes("UTF-8"));
            }
            File installationFile = this.getInstallationFile();
            // A failed rename becomes an IOException that the catch below absorbs like other write
            // and JSON errors, so the method returns normally either way.
            if (!tempFile.renameTo(installationFile))
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
        } catch (IOException | JSONException ignored) {
            // ignored
        }
    }

    public final InstallationResponse readInstallation() {
        // Reads the whole file in 16 KB chunks into memory and parses it only once read returns a
        // negative count at end of file.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] arrbyte = new byte[16384];

        JSONObject rootObject;

        try (FileInputStream fis = new FileInputStream(getInstallationFile())) {
            while (true) {
                int k;
                k = fis.read(arrbyte, 0, arrbyte.length);
                if (k < 0) {
                    String inputStream = stream.toString();
                    rootObject = new JSONObject(inputStream);
                    break;
                }
                stream.write(arrbyte, 0, k);
            }
        } catch (IOException | JSONException ignored) {
            // A missing, unreadable or malformed file gives an empty object, so every field below
            // takes its default: null strings, status ordinal 0 and zero times.
            rootObject = new JSONObject();
        }

        String fid = rootObject.optString("Fid", null);
        int status = rootObject.optInt("Status", 0);
        String authToken = rootObject.optString("AuthToken", null);
        String refreshToken = rootObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = rootObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = rootObject.optLong("ExpiresInSecs", 0L);
        String fisError = rootObject.optString("FisError", null);
        int defaultValue = InstallationResponse.DEFAULT_VALUE;
        AppContextHolder builder = new AppContextHolder();
        builder.tokenCreationEpochInSecs = 0L;
        builder.setStatus(InstallationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.fid = fid;
        // The saved ordinal replaces the ATTEMPT_MIGRATION set above, choosing the status by its
        // position in values().
        builder.setStatus(InstallationStatus.values()[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        builder.expiresInSecs = expiresInSecs;
        builder.fisError = fisError;
        return builder.build();
    }

    @Override
    public final String toString() {

        switch (type) {
            case 2:
                // Example: fields a and b give "Pair{a b}".
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Pair{");
                stringBuilder.append(primary);
                stringBuilder.append(" ");
                stringBuilder.append(secondary);
                stringBuilder.append("}");
                return stringBuilder.toString();

            case 4:
                return "AttributeStrategy:\n  " + ((StrategyCache) secondary);
            case 9:
                // Example: a secondary of class Foo with entries x=1 and y=2 gives "Foo{x=1,
                // y=2}"; separators go only between entries.
                StringBuilder b = new StringBuilder(100);
                b.append(secondary.getClass().getSimpleName()).append('{');
                int size = ((List) primary).size();
                for (int index = 0; index < size; ++index) {
                    b.append((String) ((List) primary).get(index));
                    if (index < size - 1) {
                        b.append(", ");
                    }
                }
                return b.append('}').toString();
            default:
                return super.toString();
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is, and
        // callers infer T as an unchecked type, so they need no throws clause.
        throw (T) thrown;
    }
}
