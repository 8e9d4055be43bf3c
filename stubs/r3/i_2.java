// Stand-in for Play Billing's BillingResult (shrunk name): a is the response code (0 OK,
// 3 BILLING_UNAVAILABLE, -2 FEATURE_NOT_SUPPORTED ...).
package r3;

public final class i_2 {
    public final int a;
    public final String b;

    public i_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
