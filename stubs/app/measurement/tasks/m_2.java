// Stand-in for Google Mobile Ads' FullScreenContentCallback (shrunk name): a dismissed, b failed
// to show, c impression, d shown.
package app.measurement.tasks;

public abstract class m_2 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
