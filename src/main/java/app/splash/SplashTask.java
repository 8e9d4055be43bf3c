/*
 * Runnable that runs one step of the splash flow, chosen by taskId: 0 is a countdown tick, 1 loads
 * the splash native ad, 2 finishes the activity, and any other id (3 in SplashBaseActivity) starts
 * the consent flow.
 */
package app.splash;

import android.content.Context;

import app.ads.AdUtils;
import app.init.AppInitializer;

import com.dalmelin.notepad.SplashActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import config.LongPressConfig;

import java.util.ArrayList;

import adrequest.AdInstance;

public final class SplashTask implements Runnable {
    public final int taskId;
    public final SplashBaseActivity activity;

    public SplashTask(SplashBaseActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        SplashBaseActivity activity = this.activity;
        switch (taskId) {
            case 0:
                // At zero it shows 0 and finishes the splash; otherwise startCountdown shows the
                // new value and posts the next tick.
                activity.countdown--;
                if (activity.countdown <= 0) {
                    activity.countdownView.setText(activity.getString(R.string.a03, 0));
                    activity.finishSplash(true);
                    return;
                }
                activity.startCountdown();
                return;
            case 1:
                Context applicationContext = activity.getApplicationContext();
                ArrayList pendingTasks = AppInitializer.pendingTasks;
                Context appContext = applicationContext.getApplicationContext();
                // Uses the application context, so the load holds no reference to the activity.
                new AdInstance(AdUtils.defaultLogger, "SplashNative", 18).load(appContext);
                return;
            case 2:
                activity.finish();
                return;
            default:
                SplashAdListener listener = new SplashAdListener(activity);
                // The listener is attached before start, and the progress bar shows while consent
                // is gathered.
                LongPressConfig consentConfig = new LongPressConfig(activity);
                consentConfig.listener = listener;
                activity.longPressConfig = consentConfig;
                ((SplashActivity) activity).progressBar.show();
                activity.longPressConfig.start(activity);
                return;
        }
    }
}
