/*
 * Robolectric tests of automatic Drive backup. One test signs in with a test purchase, leaves the
 * app, waits for a backup to reach a local Drive server, then signs out. The other fires the
 * backup receiver's auth-failure and success actions. broadcast takes the system's part by
 * resolving the manifest receiver for an action and calling onReceive on a new instance. The
 * server's root URL reaches the app through a system property, which is set before the backup
 * screen opens and cleared afterwards.
 */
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

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import driveserver.DriveServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Auto backup: leaving the app backs up to the Drive stand-in; the manifest receiver turns an
 * auth failure broadcast into a flag and a notification, and a later success broadcast clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupReceiverTest extends AppTestBase {
    /** Robolectric resolves but does not deliver to manifest receivers, so the resolved one gets it. */
    static void broadcast(Context app, String action) throws Exception {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one receiver must match this package and action, which also proves that the
        // manifest declares it.
        assertEquals(1, receivers.size());
        // The receiver is built with its no-argument constructor, as the system builds it, so that
        // constructor must stay.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name)
                .getDeclaredConstructor().newInstance();
        receiver.onReceive(app, intent);
    }

    @Test
    public void leavingTheAppBacksUpThenSignOutTurnsAutoBackupOff() throws Exception {
        DriveServer drive = new DriveServer(0);
        // The finally block clears this property so that later tests do not inherit this server's
        // address.
        System.setProperty("notepad.drive.rootUrl", drive.rootUrl());
        try {
            DriveBackupTest.noteWithFile("hello", 1000L, "picture");
            // With the purchase set, the auto-backup switch can turn on after sign-in;
            // DriveBackupTest covers the unpaid case.
            r3.c_2.setTestPurchase("subs");
            BackupActivity backup = DriveBackupTest.openBackup(launchHome());
            backup.findViewById(R.id.a23).performClick();
            DriveBackupTest.signIn(backup, "me@example.com");
            assertTrue(backup.autoBackupSwitch.isChecked());
            // Cancelling the dialog that follows sign-in skips the immediate backup, so the file
            // found on the server later comes from leaving the app.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

            leaveApp();
            // Three seconds of looper time run the work posted after the stop; until then polls
            // all loopers while the backup writes its timestamp.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            SharedPreferences auto = backup.getSharedPreferences("ApplicationAutoBackUp", Context.MODE_PRIVATE);
            until(() -> auto.getLong("lastAutoBackupTime", 0L) > 0L);
            assertTrue(auto.getLong("lastAutoBackupTime", 0L) > 0L);
            assertTrue(drive.files.values().stream().anyMatch(e -> e.name.equals("note.db")));

            // Sign-out is confirmed in a dialog, and the switch turns off later, so until waits
            // for it.
            backup.findViewById(R.id.zs).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            until(() -> !backup.autoBackupSwitch.isChecked());
            assertFalse(DriveBackupManager.isAutoBackupEnabled(backup));
            assertEquals(backup.getString(R.string.oh), ShadowToast.getTextOfLatestToast());
        } finally {
            drive.stop();
            System.clearProperty("notepad.drive.rootUrl");
        }
    }

    @Test
    public void authFailureNotifiesThenSuccessClears() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("backup_helper", Context.MODE_PRIVATE);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // The action strings must match the receiver's manifest filter exactly, or broadcast finds
        // no receiver.
        broadcast(app, "smart.note.auto.backup.auth.exception");
        // The notification can arrive after onReceive returns, so the test waits for id 123456
        // before checking the stored flag.
        until(() -> shadowOf(manager).getNotification(123456) != null);
        assertNotNull(shadowOf(manager).getNotification(123456));
        assertTrue(prefs.getBoolean("auto_backup_auth_exception", false));

        broadcast(app, "smart.note.auto.backup.succeed");
        // The default of true makes a missing key keep the wait going, so only an explicit false
        // ends it.
        until(() -> !prefs.getBoolean("auto_backup_auth_exception", true));
        assertFalse(prefs.getBoolean("auto_backup_auth_exception", true));
    }
}
