package promote;

import android.content.Context;

import adcache.AdCacheManager;

/**
 * Whether the home screen may promote the subscription: only while billing works and the user
 * owns no purchase.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static boolean shouldPromote(Context context) {
        return AdCacheManager.getInstance().isAvailable() && AdCacheManager.getInstance().getPurchases().isEmpty();
    }
}
