// Stand-in for Google Mobile Ads' AdRequest.Builder (shrunk name).
package app.measurement.tasks;

public final class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
