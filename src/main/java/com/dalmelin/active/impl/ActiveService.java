package com.dalmelin.active.impl;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import active.service.ActiveServiceManager;
import active.service.ForegroundServiceConfig;
import app.service.ActiveServiceBinder;

/**
 * The keep-alive service of the ":active" process. Binding it hands out its binder; starting it
 * puts it in the foreground with the configured notification, when one is configured.
 */
public class ActiveService extends Service {
    public static final int DEFAULT_FLAGS = 0;

    public long lastBindTime;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            ActiveServiceManager.updateBindActiveService(ActiveService.this);
        }
    };

    /**
     * Shows the configured foreground notification; with none configured nothing is shown.
     */
    public static void updateNotification(ActiveService service) {
        ForegroundServiceConfig config = ActiveServiceManager.getForegroundConfig();
        Notification notification = config.mNotification;
        if (notification != null) {
            service.startForeground(config.mFlags, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        lastBindTime = System.currentTimeMillis();
        return new ActiveServiceBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateNotification(this);
        return START_STICKY;
    }

    /**
     * After delay ms, asks for the binding to this service to be made again.
     */
    public void scheduleCheck(long delay) {
        handler.removeCallbacks(check);
        handler.postDelayed(check, delay);
    }
}
