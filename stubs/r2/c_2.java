// Stand-in for Play Billing's ProductDetailsParams.Builder (shrunk name): m the product details,
// n the offer token.
package r2;

public final class c_2 {
    public Object m;
    public Object n;
}
