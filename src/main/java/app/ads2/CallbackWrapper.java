/*
 * Routes one ad load result by type. For type 0, owner is a SharedState whose guard is a Handler,
 * and payload is the callback to notify; the result is posted to that Handler after store is
 * cleared. For any other type, owner is a RequestQueue and payload a Context; the result goes to
 * the oldest waiting callback, and the queue then loads for the next one or finishes.
 */
package app.ads2;

import android.content.Context;
import android.os.Handler;

import d0.LoadFailureTask;

import d5.RequestQueue;

import app.dispatch.TaskRunnable;

import z4.AppOpenLoadCallback;
import appopen.AppOpenAd;

public final class CallbackWrapper implements AppOpenLoadCallback {
    public final int type;
    public final Object owner;
    public final Object payload;

    public CallbackWrapper(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onLoaded(AppOpenAd ad) {
        switch (type) {
            default:
                RequestQueue queue = (RequestQueue) owner;
                Context context = (Context) payload;

                // Cleared first so that startNext, called below, finds the queue idle.
                queue.busy = false;

                // With no caller waiting, the ad is kept in results for a later request instead of
                // being dropped, and neither startNext nor complete runs.
                if(queue.callbacks.isEmpty()){
                    queue.results.add(ad);
                    return;
                }

                // Waiting callbacks are served in arrival order; index 0 is the oldest.
                queue.callbacks.remove(0).onLoaded(ad);

                if (!queue.callbacks.isEmpty()) {
                    queue.startNext(context);
                } else {
                    queue.complete(context);
                }
                break;

            case 0:
                SharedState state = (SharedState) owner;
                AppOpenLoadCallback callback = (AppOpenLoadCallback) payload;

                // Clearing store marks the shared state free before the callback runs on the
                // Handler's thread rather than the thread delivering the result.
                state.store = null;
                TaskRunnable runnable = new TaskRunnable(9, callback, ad);
                Handler handler = (Handler) state.guard;
                handler.post(runnable);
                break;
        }
    }

    @Override
    public final void onLoadFailed(int errorCode) {
        switch (type) {
            default:
                RequestQueue queue = (RequestQueue) owner;
                Context context = (Context) payload;

                queue.busy = false;
                // The failure code goes to the oldest waiting callback, if any, and loading
                // resumes only while others still wait; nothing is stored in results.
                if (!queue.callbacks.isEmpty()) {
                    queue.callbacks.remove(0).onLoadFailed(errorCode);
                }

                if (!queue.callbacks.isEmpty()) {
                    queue.startNext(context);
                }
                break;

            case 0:
                SharedState state = (SharedState) owner;
                AppOpenLoadCallback callback = (AppOpenLoadCallback) payload;

                state.store = null;
                LoadFailureTask task = new LoadFailureTask(errorCode, 1, callback);
                Handler handler = (Handler) state.guard;
                handler.post(task);
                break;
        }
    }
}
