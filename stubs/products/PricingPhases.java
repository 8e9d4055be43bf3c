// Stand-in for Play Billing's ProductDetails.PricingPhases renamed into this package.
package products;

import java.util.ArrayList;
import java.util.List;

public class PricingPhases {
    public final List phases = new ArrayList();
}
