// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (shrunk name): a the offer
// token.
package r3;

public class n_2 {
    public final String a;

    public n_2(String offerToken) {
        this.a = offerToken;
    }
}
