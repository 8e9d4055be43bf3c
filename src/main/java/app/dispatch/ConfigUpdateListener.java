package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.splash.SplashBaseActivity;

/**
 * Receivers of the app's local broadcasts, merged; kind picks the target. 4: the splash hears the
 * first remote config result (remote.config.UPDATE.SUCCEED or FAILURE) and goes on.
 */
public final class ConfigUpdateListener extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public ConfigUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 4:
                ((SplashBaseActivity) target).continueLaunch(false);
                return;
            default:
                throw new IllegalArgumentException("ConfigUpdateListener kind " + kind);
        }
    }
}
