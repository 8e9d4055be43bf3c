package ads;

import nativead.NativeAd;

/**
 * Receives the outcome of a native ad load.
 */
public interface NativeAdListener {
    /**
     * Success delivers the loader; failures arrive through onError as a numeric code instead.
     */
    void onAdLoaded(NativeAd adInfoLoader);
    void onError(int errorCode);
}
