// Stand-in for Play Billing's BillingClientImpl renamed into this package (see r3.c_2).
package iabclient;

import android.content.Context;

public final class IabClient extends r3.c_2 {
    public final IabClientOptions options;
    public final Context context;
    public final Object purchasesUpdatedListener;

    public IabClient(IabClientOptions options, Context context, Object purchasesUpdatedListener) {
        this.options = options;
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }
}
