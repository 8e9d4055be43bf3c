// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails renamed into this package
// (the same object as r3.m_2): its price.
package products;

public class OneTimeOffer extends r3.m_2 {
    public String formattedPrice = "";

    public OneTimeOffer(String offerToken) {
        super(offerToken);
    }
}
