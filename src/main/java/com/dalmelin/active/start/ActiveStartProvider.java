package com.dalmelin.active.start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dalmelin.active.impl.ActiveService;

/**
 * Starts the keep-alive service; scheduleStart does so after a delay.
 */
public class ActiveStartProvider extends ContentProvider {
    public static final int DEFAULT_FLAGS = 0;

    public long lastBindTime;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void scheduleStart(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    getContext().startService(new Intent(getContext(), ActiveService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delay);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
