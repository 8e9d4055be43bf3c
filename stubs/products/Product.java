// Stand-in for Play Billing's ProductDetails renamed into this package (the same object as
// r3.o_2): its id, subscription offers and one-time offer.
package products;

import java.util.List;

public class Product extends r3.o_2 {
    public final List offers;

    public Product(String productId, String type, List offers, OneTimeOffer oneTimeOffer) {
        super(productId, type, offers, oneTimeOffer);
        this.offers = offers;
    }

    public OneTimeOffer oneTimeOffer() {
        return (OneTimeOffer) a();
    }
}
