/*
 * A base view target that does nothing on lifecycle and load events and only keeps the Request
 * assigned to it, so subclasses override just the callbacks they need.
 */
package app.viewtarget;

import android.graphics.drawable.Drawable;

import app.request.Request;

public abstract class BaseViewTarget implements ViewTargetListener {
    public Request request;

    /**
     * Final, so subclasses cannot add teardown here.
     */
    @Override // app.lifecycle.LifecycleListener
    public final void onDestroy() {
    }

    @Override // app.lifecycle.LifecycleListener
    public void onStart() {
    }

    @Override // app.lifecycle.LifecycleListener
    public void onStop() {
    }

    @Override // app.viewtarget.ViewTargetListener
    public void onLoadCleared(Drawable errorDrawable) {
    }

    @Override // app.viewtarget.ViewTargetListener
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override // app.viewtarget.ViewTargetListener
    public void onLoadStarted(Drawable errorDrawable) {
    }

    @Override // app.viewtarget.ViewTargetListener
    public Request getRequest() {
        return this.request;
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }
}
