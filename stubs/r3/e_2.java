// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (shrunk name).
package r3;

public final class e_2 {
    public final Object productDetails;
    public final Object offerToken;

    public e_2(r2.c_2 builder) {
        this.productDetails = builder.m;
        this.offerToken = builder.n;
    }
}
