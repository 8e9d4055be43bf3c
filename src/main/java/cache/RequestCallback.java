package cache;

import java.util.ArrayList;

import adcore.AdInstance;

/**
 * Callback interface for cache requests.
 */
public interface RequestCallback {
    /**
     * Handles a request for the given key.
     *
     * @param key       The source object.
     * @param errorCode A numeric code.
     * @param items     The list the request works on.
     * @param nativeAd  The target object.
     */
    void process(ThemeChangeTask key, int errorCode, ArrayList items, ThemeChangeTask nativeAd);

    /**
     * Attaches a value to the given instance.
     *
     * @param adInstance The instance the value belongs to.
     * @param extra      The value.
     */
    void attach(AdInstance adInstance, Object extra);

}
