/*
 * Forwards two of m_2's four callbacks to the cache's fullScreenCallback. The callback is read at
 * each call, so one set or cleared after construction is honoured; c() and d() do nothing.
 */
package app.ads2;

import app.measurement.tasks.m_2;

import adevents.AdCloseCallback;

public final class AdCloseListener extends m_2 {
    public final AdCache cache;

    public AdCloseListener(AdCache ad) {
        this.cache = ad;
    }

    @Override
    public final void a() {
        AdCloseCallback callback = cache.fullScreenCallback;
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    @Override
    public final void b() {
        AdCloseCallback callback = cache.fullScreenCallback;
        if (callback != null) {
            callback.scheduleNextShow();
        }
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }
}
