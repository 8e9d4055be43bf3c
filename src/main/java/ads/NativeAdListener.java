package ads;

import adloader.AdInfoLoader;

/**
 * Receives the outcome of a native ad load.
 */
public interface NativeAdListener {
    /**
     * Success delivers the loader; failures arrive through onError as a numeric code instead.
     */
    void onAdLoaded(AdInfoLoader adInfoLoader);
    void onError(int errorCode);
}
