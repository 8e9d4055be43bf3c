package workimpl;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import tasks.FailureListener;

/**
 * The remote config fetch failed: the splash waiting on the first launch hears
 * remote.config.UPDATE.FAILURE and goes on with the defaults.
 */
public final class FailureHandler implements FailureListener {
    public final Application app;

    public FailureHandler(Application app) {
        this.app = app;
    }

    @Override
    public final void onFailure(Exception exception) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("remote.config.UPDATE.FAILURE"));
    }
}
