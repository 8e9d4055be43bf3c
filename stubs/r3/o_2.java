// Stand-in for Play Billing's ProductDetails (shrunk name): d the product type, h the
// subscription offers, a() the one-time offer.
package r3;

import java.util.List;

public class o_2 {
    public final String productId;
    public final String d;
    public final List h;
    private final m_2 oneTimeOffer;

    public o_2(String productId, String type, List subscriptionOffers, m_2 oneTimeOffer) {
        this.productId = productId;
        this.d = type;
        this.h = subscriptionOffers;
        this.oneTimeOffer = oneTimeOffer;
    }

    public m_2 a() {
        return oneTimeOffer;
    }
}
