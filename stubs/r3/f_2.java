// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (shrunk name).
package r3;

public final class f_2 {
    public int a;
    public boolean b;
}
