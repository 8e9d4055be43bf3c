/*
 * Posts a WidgetRefreshTask to the main thread for each broadcast received, so the refresh runs
 * after onReceive returns rather than inside it.
 */
package com.dalmelin.notepad.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.WidgetRefreshTask;

public class AppUpdateReceiver extends BroadcastReceiver {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public static final int receiverFlag = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.handler.post(new WidgetRefreshTask(context, 5));
    }
}
