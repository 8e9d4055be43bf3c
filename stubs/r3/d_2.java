// Stand-in for Play Billing's BillingFlowParams.Builder (shrunk name): p the product details
// params, r the subscription update params, a() build.
package r3;

import java.util.ArrayList;

public final class d_2 {
    public ArrayList p;
    public f_2 r;

    public g_2 a() {
        return new g_2(p, r);
    }
}
