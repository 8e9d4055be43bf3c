/*
 * The contract a view target offers: it takes size callbacks, receives load lifecycle events, and
 * keeps the Request that drives it.
 */
package app.viewtarget;

import android.graphics.drawable.Drawable;

import app.lifecycle.LifecycleListener;

import app.request.Request;

import app.cache.ResourceTransition;

public interface ViewTargetListener extends LifecycleListener {
    void addSizeCallback(SizeCallback sizeCallback);

    Request getRequest();

    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(Object resource, ResourceTransition transition);

    void removeSizeCallback(SizeCallback sizeCallback);

    /**
     * Pairs with getRequest so the owner can store and fetch the active request.
     */
    void setRequest(Request request);
}
