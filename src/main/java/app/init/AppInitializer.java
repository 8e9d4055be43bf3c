/*
 * Starts the ad SDK once per configured proxy and tracks through static flags whether
 * initialization has finished. Until it finishes, initOrQueue stores application contexts in
 * pendingTasks. A ShutdownCallback is passed through ProgressCallback and InitCompleteListener
 * into the SDK start call; it later sets initialized, attaches the queued contexts and notifies
 * listeners. loadAdapter returns null before that point. setEnabled pushes one enabled flag to
 * four provider singletons and clears their per-unit state when they are turned off.
 */
package app.init;

import nativead.NativeAd;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.batch.BatchConfig;
import app.batch.BatchState;
import app.batch.ProgressCallback;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import provider.AdEntry;
import provider.AdProvider;

import proxy.AdProxy;
import proxy.InitCompleteListener;

import app.shared.SharedInstances;

import app.loader.ChainLoader;
import app.loader.LoaderConfig;

import text.SqlText;

import utils.AdResultHolder;
import app.ads.AdUtils;

/**
 * Initializes the ad providers and queues contexts until they are ready.
 */
public abstract class AppInitializer {

    public static final boolean enabled = true;
    /**
     * Contexts registered before initialization finished; handled once it completes.
     */
    public static final ArrayList pendingTasks = new ArrayList<>();
    /**
     * Set once initialization has completed.
     */
    public static volatile boolean initialized = false;
    /**
     * Nothing in this class sets or reads this flag.
     */
    public static volatile boolean initializing = false;
    /**
     * Callbacks notified once initialization has completed.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    static {
        // The handler is created and discarded, so only its construction on the main looper runs
        // when the class loads.
        new Handler(Looper.getMainLooper());
    }

    // =========== Queue task ==========

    public static void initOrQueue(Application application) {
        // After initialization the context is attached at once. Before it, a task of type 0 is
        // queued, which ShutdownCallback later routes to the same AdProvider.attach call.
        if (initialized) {
            AdProvider.getInstance()
                    .attach(application.getApplicationContext());
        } else {
            pendingTasks.add(new ContextTask(application.getApplicationContext(), 0));
        }
    }

    /**
     * Returns the first ad loaded for the given unit ID.
     *
     * @param context the context in which the ad is loaded.
     * @param unitId  the ad unit ID.
     * @return the first loaded {@link NativeAd}, or {@code null} if initialization has not
     * finished or nothing was loaded.
     */
    public static NativeAd loadAdapter(Context context, String unitId, boolean flag) {
        Context applicationContext = context.getApplicationContext();
        List maybeAd;

        if (!initialized) {
            maybeAd = null;
        } else {
            // Asks the shared provider for a single ad (count 1); only index 0 of the result is
            // read.
            maybeAd = AdUtils.provider
                    .loadAds(unitId, applicationContext.getApplicationContext(), flag, 1);
        }

        // A null list, an empty list and a null first element all yield null.
        return maybeAd != null && maybeAd.size() > 0 && maybeAd.get(0) != null ?
                (NativeAd) maybeAd.get(0) :
                null;
    }

    // =========== Initialize provider with config ==========

    public static void initialize(Application application, BatchConfig config) {
        // One callback is shared by every proxy's progress wrapper, so completion work funnels
        // through that single object.
        ShutdownCallback callback = new ShutdownCallback();

        ArrayList items = BatchState.items;
        // An empty proxy list is rejected before the shared items list is touched, so a failed
        // call leaves earlier items in place.
        if (config.items.size() == 0) {
            throw new IllegalArgumentException("must set ad proxy");
        }
        // The shared list is replaced rather than appended to, so repeated calls do not pile up
        // proxies.
        items.clear();
        items.addAll(config.items);

        // The loop body does not use the proxy itself; the SDK start and option calls repeat once
        // per configured proxy.
        for (AdProxy entry : (ArrayList<AdProxy>) items) {
            ProgressCallback callback2 = new ProgressCallback(callback);
            // Each SDK call has its own try block, so a failure is printed and the remaining steps
            // still run.
            try {
                MobileAds.a(application, new InitCompleteListener(callback2));
            } catch (Throwable th) {
                th.printStackTrace();
            }

            boolean enabled = config.enabled;
            // The flag is forwarded only when true; false leaves the SDK setting untouched.
            if (enabled) {
                try {
                    MobileAds.b(enabled);
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }

            float scale = config.scale;
            // A negative scale skips the call; zero and above are passed on.
            if (scale >= 0.0f) {
                try {
                    MobileAds.c(scale);
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
            }

            Iterator extras = config.extras.iterator();
            if (extras.hasNext()) {
                SqlText.requireValue(extras.next());
                throw null;
            }
        }
    }

    // =========== Set enable provider ==========

    public static void setEnabled(boolean enabled) {
        // Each of the four providers is updated only when its flag differs, so repeated calls with
        // the same value do nothing.
        AdProvider b3 = SharedInstances.instance;
        if (b3.enabled != enabled) {
            b3.enabled = enabled;
            if (!enabled) {
                HashMap hashMap = b3.units;
                Iterator keySet = hashMap.keySet()
                        .iterator();
                if (keySet.hasNext()) {
                    SqlText.requireValue(hashMap.get((String) keySet.next()));
                    throw null;
                }
            }
        }

        AdProvider adsProvider = AdUtils.provider;
        if (adsProvider.enabled != enabled) {
            adsProvider.enabled = enabled;
            if (!enabled) {
                HashMap map = adsProvider.units;
                // Disabling clears the stored results of every unit but keeps the units themselves
                // in the map.
                for (String key : (Set<String>) map.keySet()) {
                    ((AdResultHolder) map.get(key))
                            .results.clear();
                }
            }
        }

        AdProvider adProvider = LoaderConfig.INSTANCE;
        if (adProvider.enabled != enabled) {
            adProvider.enabled = enabled;
            if (!enabled) {
                HashMap map = adProvider.units;
                // For this provider, disabling empties each loader's failed list.
                for (String key : (Set<String>) map.keySet()) {
                    ((ChainLoader) map.get(key))
                            .failed.clear();
                }
            }
        }

        AdProvider provider = AdProvider.getInstance();
        if (provider.enabled != enabled) {
            provider.enabled = enabled;
            if (!enabled) {
                HashMap hashMap = provider.units;
                for (String key : (Set<String>) hashMap.keySet()) {
                    AdEntry entry = (AdEntry) hashMap.get(key);
                    // Null entries are skipped; for the rest, the pending task list is emptied.
                    if (entry != null) {
                        ArrayList tasks = entry.tasks;
                        tasks.size();
                        tasks.clear();
                    }
                }
            }
        }
    }
}
