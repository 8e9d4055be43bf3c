// Stand-in for Play Billing's BillingClient (shrunk name): no Play Store is reachable. Features
// answer OK, purchase queries answer OK with no purchases (nothing is bought) unless a test's own
// call to setTestPurchase has given one, product details and the purchase flow answer
// BILLING_UNAVAILABLE.
package r3;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2 {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(i_2 result, List purchases);
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(i_2 result, List productDetails);
    }

    // isFeatureSupported
    public i_2 a(String feature) {
        return new i_2(OK, "");
    }

    // launchBillingFlow
    public i_2 c(Activity activity, g_2 params) {
        return new i_2(BILLING_UNAVAILABLE, "Google Play billing is not available.");
    }

    // The product type ("inapp" or "subs") of the one purchase that the queries answer; null, as
    // by default, answers none. Only a test's own call sets it; nothing in the app does.
    private static volatile String testPurchaseType;

    public static void setTestPurchase(String productType) {
        testPurchaseType = productType;
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        ArrayList purchases = new ArrayList();
        if (productType.equals(testPurchaseType)) {
            purchases.add(productType);
        }
        listener.onQueryPurchasesResponse(new i_2(OK, ""), purchases);
    }

    public void queryProductDetailsAsync(List productIds, String productType, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(new i_2(BILLING_UNAVAILABLE, "Google Play billing is not available."), new ArrayList());
    }
}
