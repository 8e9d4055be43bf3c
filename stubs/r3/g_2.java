// Stand-in for Play Billing's BillingFlowParams (shrunk name).
package r3;

import java.util.ArrayList;

public final class g_2 {
    public final ArrayList productDetailsParams;
    public final f_2 subscriptionUpdateParams;

    public g_2(ArrayList productDetailsParams, f_2 subscriptionUpdateParams) {
        this.productDetailsParams = productDetailsParams;
        this.subscriptionUpdateParams = subscriptionUpdateParams;
    }
}
