// Stand-in for Google Mobile Ads' AdRequest (shrunk name).
package app.measurement.tasks;

public final class h_2 {
    public final g_2 builder;

    public h_2(g_2 builder) {
        this.builder = builder;
    }
}
