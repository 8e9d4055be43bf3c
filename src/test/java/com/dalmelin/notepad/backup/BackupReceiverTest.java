package com.dalmelin.notepad.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.util.List;
import java.util.function.BooleanSupplier;

import com.dalmelin.notepad.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J23, auto backup: the manifest receiver turns an auth failure broadcast into a flag and a
 * notification, and a later success broadcast clears the flag.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupReceiverTest extends AppTestBase {
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Robolectric resolves but does not deliver to manifest receivers, so the resolved one gets it. */
    static void broadcast(Context app, String action) throws Exception {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name)
                .getDeclaredConstructor().newInstance();
        receiver.onReceive(app, intent);
    }

    @Test
    public void authFailureNotifiesThenSuccessClears() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("backup_helper", Context.MODE_PRIVATE);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        broadcast(app, "smart.note.auto.backup.auth.exception");
        await(() -> shadowOf(manager).getNotification(123456) != null);
        assertNotNull(shadowOf(manager).getNotification(123456));
        assertTrue(prefs.getBoolean("auto_backup_auth_exception", false));

        broadcast(app, "smart.note.auto.backup.succeed");
        await(() -> !prefs.getBoolean("auto_backup_auth_exception", true));
        assertFalse(prefs.getBoolean("auto_backup_auth_exception", true));
    }
}
