// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails renamed into this package
// (the same object as r3.n_2): its pricing phases.
package products;

public class SubscriptionOffer extends r3.n_2 {
    public final PricingPhases pricing = new PricingPhases();

    public SubscriptionOffer(String offerToken) {
        super(offerToken);
    }
}
