package adcache;

import android.app.ActivityThread;
import android.app.Application;

import billing.BillingManager;

/**
 * The way to the process's one billing manager, made on first use (one per application instance:
 * a new process starts with a new one).
 */
public final class AdCacheManager {
    private static BillingManager instance;
    private static Application owner;

    private AdCacheManager() {
    }

    public static synchronized BillingManager getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || owner != application) {
            instance = new BillingManager();
            owner = application;
        }
        return instance;
    }

    public static BillingManager getHolder() {
        return getInstance();
    }

    public static BillingManager getSettingsHolder() {
        return getInstance();
    }
}
