package appcallbacks;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's small tasks, merged; kind picks the work. 2: the remote config has been fetched and
 * activated; the splash waiting on the first launch hears remote.config.UPDATE.SUCCEED.
 */
public final class AppTask implements Runnable {
    public final Application app;
    public final int kind;

    public AppTask(Application app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("remote.config.UPDATE.SUCCEED"));
                return;
            default:
                throw new IllegalArgumentException("AppTask kind " + kind);
        }
    }
}
