package com.dalmelin.notepad.backup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.biometric.NoteMerger;

import java.io.File;

/**
 * What a local backup or restore runs against: the application context, the main-thread handler
 * the results are posted to, and the merger that folds a restored database into the live one.
 */
public class BackupHost {
    public final Handler handler;
    public final Context context;
    public final NoteMerger merger;

    public BackupHost(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.merger = new NoteMerger(this.context, 4);
    }

    /**
     * Deletes a file or a directory with everything below it.
     */
    public static void deleteDirectory(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDirectory(child);
                }
            }
        }
        file.delete();
    }
}
