/*
 * Reacts to three auto-backup broadcast actions by queuing work through
 * TaggedHolder.executeOnSecondary, and ignores missing, empty or unrecognised actions.
 */
package com.dalmelin.notepad.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.init.TaskRunnable;

import app.bitmap.TaggedHolder;

/**
 * 备份结果接收者
 */
public class BackupReceiver extends BroadcastReceiver {
    public static final int NONE = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case "smart.note.auto.backup.succeed":
                TaggedHolder.executeOnSecondary(new TaskRunnable(4));
                break;
            // Storage and auth failures share one task type, 14, with the action string passed in
            // so both cases reach the same task along with their origin.
            case "smart.note.auto.backup.storage.exception":
            case "smart.note.auto.backup.auth.exception":
                TaggedHolder.executeOnSecondary(new app.dispatch.TaskRunnable(14, this, action));
                break;
        }
    }
}
