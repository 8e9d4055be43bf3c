// Stand-in for Play Billing's ProductDetails.PricingPhase renamed into this package.
package products;

public class PricePhase {
    public String billingPeriod = "";
    public String formattedPrice = "";
}
