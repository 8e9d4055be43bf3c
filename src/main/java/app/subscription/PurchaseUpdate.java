/*
 * Immutable pairing of a billing response code with the product list returned alongside it.
 */
package app.subscription;

import java.util.List;

public final class PurchaseUpdate {
    public final int responseCode;
    public final List purchases;

    public PurchaseUpdate(int responseCode, List purchases) {
        this.responseCode = responseCode;
        this.purchases = purchases;
    }
}
