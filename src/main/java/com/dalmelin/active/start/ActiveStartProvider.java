/*
 * A ContentProvider used only as a way to reach the keep-alive service: its data methods do
 * nothing, and call is the single entry that does work. On the expected method name it posts a
 * delayed bindService with BIND_AUTO_CREATE to the main looper. On connection it stamps
 * lastBindTime and links a ServiceRevivalRecipient to the service binder. scheduleStart shares the
 * same handler for a delayed startService.
 */
package com.dalmelin.active.start;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import active.service.ActiveServiceManager;
import app.watchdog.ServiceRevivalRecipient;

import com.dalmelin.active.impl.ActiveService;

/**
 * Binds the keep-alive service when asked by method_update_bind_active_service, and starts it
 * again when its binder dies; scheduleStart does so after a delay.
 */
public class ActiveStartProvider extends ContentProvider {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Written as System.currentTimeMillis() each time a bind made from call connects.
     */
    public long lastBindTime;
    /**
     * Tied to the main looper, so the posted start and bind run on the main thread whichever
     * thread call arrives on.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void scheduleStart(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A refused start, such as a background start the platform rejects, is only
                // printed so the posted task cannot crash the main thread.
                try {
                    getContext().startService(new Intent(getContext(), ActiveService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delay);
    }

    /**
     * Binds the service after the configured bind delay; its binder's death goes to
     * ServiceRevivalRecipient, which starts the service again.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("method_update_bind_active_service".equals(method)) {
            // Each matching call posts its own bind; earlier posts are not cancelled.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getContext().bindService(new Intent(getContext(), ActiveService.class), new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            lastBindTime = System.currentTimeMillis();
                            try {
                                // linkToDeath throws RemoteException if the service process has
                                // already died; that case is only printed.
                                service.linkToDeath(new ServiceRevivalRecipient(ActiveStartProvider.this, 2), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onServiceDisconnected(ComponentName name) {
                        }
                    }, Context.BIND_AUTO_CREATE);
                }
            }, ActiveServiceManager.getConfig().bindDelayTime);
        }
        // Every method name yields null, the handled one too, since its work happens later on the
        // handler.
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No data is held: query, getType and insert return null, and delete and update report
        // zero rows.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
