package app.ads.load;

import app.ads.cache.CachedAd;

import screenads.LoadRequest;

/**
 * Told when one ad source of a loading chain has an ad or gives up. It is also the request
 * callback the ad library reports to: a loaded holder arrives as onSuccess, a failure detail as
 * onFailure with its numeric code.
 */
public interface LoadCallback extends LoadRequest {
    void onSuccess(CachedAd ad);

    void onFailure(int errorCode);

    @Override
    default void onLoaded(Object holder) {
        onSuccess((CachedAd) holder);
    }

    @Override
    default void onFailed(Object detail) {
        onFailure(detail instanceof Integer ? (Integer) detail : 0);
    }
}
