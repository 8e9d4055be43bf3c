/*
 * Hands out one lazily created dispatcher per process, whose registry holds the handlers that jobs
 * are offered to.
 */
package dispatch;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process's job dispatcher: the handlers that jobs are offered to.
 */
public final class JobDispatcher {
    private static JobDispatcher instance;

    public final Registry registry = new Registry();

    /**
     * Synchronized, so two threads making the first call still share one instance; later calls
     * return it unchanged.
     */
    public static synchronized JobDispatcher getInstance(Context context) {
        if (instance == null) {
            instance = new JobDispatcher();
        }
        return instance;
    }

    public static final class Registry {
        /**
         * Copy-on-write, so a thread walking the handlers sees a fixed snapshot while another
         * thread adds to the list.
         */
        public final CopyOnWriteArrayList<Object> handlers = new CopyOnWriteArrayList<>();
    }
}
