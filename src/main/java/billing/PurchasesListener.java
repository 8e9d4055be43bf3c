package billing;

import purchase.PurchaseListener;
import r5.ResultListener;

/**
 * Gets the product details a billing query returns, with the response code.
 */
public interface PurchasesListener extends ResultListener, PurchaseListener {
    @Override
    void onPurchasesUpdated(int responseCode, java.util.List results);
}
