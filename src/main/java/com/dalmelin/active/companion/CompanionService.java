package com.dalmelin.active.companion;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * The companion of the keep-alive service; its main handler runs the restart of the keep-alive
 * service when that one's binder dies.
 */
public class CompanionService extends Service {
    public static final int DEFAULT_FLAGS = 0;

    public long lastBindTime;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        lastBindTime = System.currentTimeMillis();
        return new Binder();
    }
}
