// Stand-in for Google Mobile Ads' OnInitializationCompleteListener wrapped by the ad library
// (renamed into this package): tells the wrapped callback that the SDK has started.
package proxy;

public final class InitCompleteListener {
    public final Object callback;

    public InitCompleteListener(Object callback) {
        this.callback = callback;
    }

    public void onInitializationComplete() {
        ((app.callback.Callback) callback).onStepDone();
    }
}
