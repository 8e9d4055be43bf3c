/*
 * Keeps two untyped slots, guard and store, whose roles are set by the constructor used; every
 * method casts them to the types it expects, so an instance must only be used with the methods
 * matching how it was built. For a file lock, acquireLock puts the channel in guard and the lock
 * in store, and releaseLock undoes both. Mode 2 puts a LinkedHashMap in store with a plain monitor
 * object in guard for the keyed entry methods. Other modes put a main-looper Handler in guard so
 * results are posted to the main thread. The remaining methods forward loads, encodes and retries
 * to the objects held in the slots.
 */
package app.ads2;

import app.media.u_2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import bb.e2_2;
import bb.g1_2;
import bb.j3_2;
import bb.v_2;
import bb.x1_2;

import app.home.listener.ViewMode;

import i2.x_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r2.i_2;

import u3.j_2;
import u3.m_2;

import app.text.e0_2;
import app.text.f_2;
import app.text.g_2;
import app.text.i0_2;
import app.text.o_2;
import app.text.p_2;

public final class SharedState implements com.bumptech.glide.load.data.d_2, m_2, u8.b_2, r9.b_2 {
    /**
     * Volatile, so a reference written by one thread is seen by readers on others.
     */
    public static volatile SharedState instance;
    public Object guard;
    public Object store;

    // Locks "generatefid.lock" in the files dir; returns null if the lock cannot be taken.
    public static SharedState acquireLock(Context context) {
        FileLock fileLock = null;
        FileChannel channel = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            // lock() blocks until the whole file is locked; OverlappingFileLockException is thrown
            // if this JVM already holds an overlapping lock on it.
            fileLock = channel.lock();
            // Goes through the (guard, store, mode) constructor, so guard holds the channel and
            // store the lock, as releaseLock expects.
            return new SharedState(channel, fileLock, 0);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // On any failure the lock, if taken, is released before the channel is closed, and
            // every failure path ends in null.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException e2) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                    return null;
                } catch (IOException e3) {
                    return null;
                }
            }
            return null;
        }
    }

    // Returns the value of the entry after the current one, wrapping around to the first.
    public final int pickNext() {
        int startIndex;
        // guard is the current ViewMode and store the array of modes. For example, with three
        // modes and the current one at index 2, the next index wraps to 0 and that entry's iconRes
        // is returned.
        for (int i = 0; i < ((ViewMode[]) this.store).length; i++) {
            if (((ViewMode) this.guard) == ((ViewMode[]) this.store)[i]) {
                startIndex = ((i + 1 < ((ViewMode[]) this.store).length) ? i + 1 : 0);

                return ((ViewMode[]) this.store)[startIndex].iconRes;
            }
        }
        // Reached only when the current mode is not in the array.
        return ((ViewMode[]) this.store)[0].iconRes;
    }

    /**
     * store is the x1_2 and guard the j3_2 to retry. When the i().z check with v_2.F0 is false,
     * the failure is only logged. Otherwise the trigger is re-added and retried after w seconds,
     * with w doubling each time. Starting from w = 1, delays run 1, 2, 4 … 64 s. After the 64 s
     * retry w is 128, so the next failure resets w to 1 and schedules nothing.
     */
    public final void scheduleRetry(Throwable th) {
        ((x1_2) this.store).m();
        ((x1_2) this.store).v = false;
        if (!((x1_2) this.store).i().z(null, v_2.F0)) {
            ((x1_2) this.store).R();
            ((x1_2) this.store).zzj().s.d("registerTriggerAsync failed with throwable", th);
            return;
        }
        j3_2 trigger = (j3_2) this.guard;

        ((x1_2) this.store).M().add(trigger);
        if (((x1_2) this.store).w > 64) {
            ((x1_2) this.store).w = 1;
            ((x1_2) this.store).zzj().v.b(bb.i0_2.r(((x1_2) this.store).o().x()), "registerTriggerAsync failed. May try later. App ID, throwable", bb.i0_2.r(th.toString()));
            return;
        }
        ((x1_2) this.store).zzj().v.e("registerTriggerAsync failed. App ID, delay in seconds, throwable", bb.i0_2.r(((x1_2) this.store).o().x()), bb.i0_2.r(String.valueOf(((x1_2) this.store).w)), bb.i0_2.r(th.toString()));
        x1_2 eventRecorder = (x1_2) this.store;
        int random = eventRecorder.w;
        // The delayed task is created once and reused by later retries.
        if (eventRecorder.x == null) {
            eventRecorder.x = new e2_2(eventRecorder, (g1_2) eventRecorder.n, 0);
        }
        eventRecorder.x.b(random * 1000);
        ((x1_2) this.store).w <<= 1;
    }

    /**
     * store holds the callback and guard the Handler. Code 0 posts the value; any other code posts
     * the code itself. Either way the callback runs on the Handler's thread.
     */
    public final void dispatchResult(k0.g_2 result) {
        int code = result.b;
        if(code == 0){
            f3.c_2 callback = (f3.c_2) this.store;
            Object value = result.a;
            k0.a_2 task = new k0.a_2(this, callback, value, 0);
            ((Handler) this.guard).post(task);
        } else {
            f3.c_2 callback = (f3.c_2) this.store;
            ((Handler)this.guard).post(new b.d_2(this, callback, code, 5));
        }
    }

    @Override
    public Object get() {
        mg.a_2 provider = (mg.a_2)this.guard;
        // Both slots hold providers, and each call builds a new t8.f_2 from their current values.
        return new t8.f_2((Context) provider.get(), (t8.d_2) ((mg.a_2)this.store).get());
    }

    @Override
    public int h(j_2 options) {
        // Delegates to the m_2 held in store.
        return ((m_2) this.store).h(options);
    }

    @Override
    public void b(Exception exc) {
        i0_2 pickerListener = (i0_2) this.store;
        u_2 mediaJob = (u_2) this.guard;
        // The error is forwarded only if the listener's current job is this same job by identity,
        // so a job that has since been replaced reports nothing.
        if (pickerListener.r != null && pickerListener.r == mediaJob) {
            i0_2 pickerListener2 = (i0_2) this.store;
            u_2 mediaJob2 = (u_2) this.guard;
            f_2 loadToken = pickerListener2.s;
            com.bumptech.glide.load.data.e_2 fetcher = mediaJob2.c;
            pickerListener2.n.e(loadToken, exc, fetcher, fetcher.e());
        }
    }

    @Override
    public void d(Object obj) {
        i0_2 pickerListener = (i0_2) this.store;
        u_2 mediaJob = (u_2) this.guard;
        // Same identity check as in b, so results from a replaced job are dropped.
        if (pickerListener.r != null && pickerListener.r == mediaJob) {
            i0_2 pickerListener2 = (i0_2) this.store;
            u_2 mediaJob2 = (u_2) this.guard;
            p_2 strategy = pickerListener2.m.p;
            if (obj != null) {
                u3.a_2 source = mediaJob2.c.e();
                // For some sources the data is stored and the load rescheduled instead of being delivered now.
                switch (((o_2) strategy).d) {
                    case 1:
                        break;
                    case 2:
                        // Under mode 2 only data already in the disk or memory cache passes
                        // straight through; data from any other source is parked in q and the load
                        // is handed back through n.a().
                        if (source != u3.a_2.DATA_DISK_CACHE && source != u3.a_2.MEMORY_CACHE) {
                            pickerListener2.q = obj;
                            pickerListener2.n.a();
                            return;
                        }
                        break;
                    default:
                        if (source == u3.a_2.REMOTE) {
                            pickerListener2.q = obj;
                            pickerListener2.n.a();
                            return;
                        }
                        break;
                }
            }
            // A null result skips the strategy check and is delivered here directly.
            g_2 callback = pickerListener2.n;
            com.bumptech.glide.load.data.e_2 fetcher = mediaJob2.c;
            callback.d(mediaJob2.a, obj, fetcher, fetcher.e(), pickerListener2.s);
        }
    }

    @Override
    public boolean i(Object obj, File outputFile, j_2 options) {
        e0_2 resource = (e0_2) obj;
        // Unwraps the drawable's Bitmap, pairs it with the x3.c_2 in guard, and lets the m_2 in
        // store write it to outputFile.
        return ((m_2) this.store).i(new d4.d_2(((BitmapDrawable) resource.get()).getBitmap(), (x3.c_2) this.guard), outputFile, options);
    }

    public void releaseLock() {
        try {
            // The lock belongs to the channel, so it is released before the channel is closed.
            FileLock lock = (FileLock) this.store;
            lock.release();
            FileChannel channel = (FileChannel) this.guard;
            channel.close();
        } catch (IOException ignored) {
        }
    }

    public final x_2 removeEntry(i_2 workId) {
        hb.b_2.l(workId, "id");
        // Each of the four map methods locks guard, the monitor object from the mode-2
        // constructor, so the LinkedHashMap is never read or changed by two threads at once
        // through them.
        synchronized (this.guard) {
            x_2 remove = (x_2) ((Map) this.store).remove(workId);
            return remove;
        }
    }

    public final List removeByWorkSpecId(String workSpecId) {
        hb.b_2.l(workSpecId, "workSpecId");
        synchronized (this.guard) {
            Map map = (Map) this.store;
            // Matches are collected first and removed in a second pass, because removing entries
            // while iterating entrySet would throw ConcurrentModificationException. The
            // LinkedHashMap keeps the removed values in insertion order.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (hb.b_2.e(((i_2) entry.getKey()).a, workSpecId)) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            for (Object obj : linkedHashMap.keySet()) {
                ((Map) this.store).remove((i_2) obj);
            }
            return og.m_2.n0(linkedHashMap.values());
        }
    }

    public final x_2 getOrCreateEntry(i_2 workId) {
        x_2 entry;
        // Lookup and insert share one lock, so two callers asking for the same id at once receive
        // the same x_2 rather than two.
        synchronized (this.guard) {
            Object obj = ((Map) this.store).get(workId);
            if (obj == null) {
                entry = new x_2(workId);
                ((Map) this.store).put(workId, entry);
            } else {
                entry = (x_2) obj;
            }
        }
        return entry;
    }

    public final boolean hasEntry(i_2 workId) {
        boolean containsKey;
        synchronized (this.guard) {
            containsKey = ((Map) this.store).containsKey(workId);
        }
        return containsKey;
    }

    /**
     * Argument order is (store, guard), the reverse of the three-argument constructor.
     */
    public SharedState(Object store, Object guard){
        this.store = store;
        this.guard = guard;
    }

    public SharedState(int mode){
        // Only mode 2 builds the map and its lock. Every other mode puts a main-looper Handler in
        // guard and leaves store null until a user fills it.
        if(mode == 2){
            this.guard = new Object();
            this.store = new LinkedHashMap();
        } else {
            this.guard = new Handler(Looper.getMainLooper());
        }
    }

    public SharedState(Object guard, Object store, int mode){
        this.guard = guard;
        this.store = store;
    }

    public SharedState(lc.b_2 source) {
        this.store = new HashSet<>();
        // getClass() throws NullPointerException for a null source before it is stored in guard.
        source.getClass();
        this.guard = source;
    }

    /**
     * Leaves both slots null for the caller to fill.
     */
    public SharedState(){}
}
