// Stand-in for Google Mobile Ads' LoadAdError (shrunk name): a the error code.
package app.measurement.tasks;

public class n_2 {
    public final int a;
    public final String message;

    public n_2(int code, String message) {
        this.a = code;
        this.message = message;
    }
}
