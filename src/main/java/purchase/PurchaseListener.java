package purchase;

import java.util.List;

/**
 * A screen's billing listener (see billing.PurchasesListener).
 */
public interface PurchaseListener {
    void onPurchasesUpdated(int responseCode, List results);
}
