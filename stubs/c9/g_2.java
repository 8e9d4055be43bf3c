// Stand-in for Google Mobile Ads' AdRequest.Builder.
package c9;

public class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
