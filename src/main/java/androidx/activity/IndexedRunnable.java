package androidx.activity;

import android.content.Context;

import active.service.ActiveServiceManager;

/**
 * The app's start-up runnables merged into one class; kind picks the work and the type of target.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19:
                // The main process has started: the :active process's service is bound as the
                // settings say.
                ActiveServiceManager.updateBindActiveService((Context) target);
                return;
            default:
                throw new IllegalArgumentException("IndexedRunnable kind " + kind);
        }
    }
}
