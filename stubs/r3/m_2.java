// Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails (shrunk name): b the
// offer token.
package r3;

public class m_2 {
    public final String b;

    public m_2(String offerToken) {
        this.b = offerToken;
    }
}
