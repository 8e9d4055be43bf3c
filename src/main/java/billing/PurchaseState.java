package billing;

import java.util.List;

/**
 * The purchase lists of the one billing manager, reachable without the billing code itself: the
 * app's premium gates read them here. Nothing held means not purchased.
 */
public final class PurchaseState {
    private static volatile List<?> inAppPurchases;
    private static volatile List<?> subsPurchases;

    private PurchaseState() {
    }

    /** Called by the billing manager with its own purchase lists. */
    public static void track(List<?> inApp, List<?> subs) {
        inAppPurchases = inApp;
        subsPurchases = subs;
    }

    /** Whether the user holds no purchase (or billing has not started). */
    public static boolean isEmpty() {
        List<?> inApp = inAppPurchases;
        List<?> subs = subsPurchases;
        return (inApp == null || inApp.isEmpty()) && (subs == null || subs.isEmpty());
    }
}
