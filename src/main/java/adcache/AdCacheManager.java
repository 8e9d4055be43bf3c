package adcache;

import billing.BillingManager;

/**
 * The way to the process's one billing manager, made on first use.
 */
public final class AdCacheManager {
    private static BillingManager instance;

    private AdCacheManager() {
    }

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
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
