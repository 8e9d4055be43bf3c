// Stand-in for Google Mobile Ads' LoadAdError (renamed into this package): its detail.
package aderror;

public class LoadError {
    public final Object detail;

    public LoadError(Object detail) {
        this.detail = detail;
    }
}
