// Stand-in for Google Mobile Ads' AdRequest.
package c9;

public class h_2 {
    public final Object a;

    public h_2(g_2 builder) {
        this.a = builder;
    }
}
