/*
 * Robolectric tests of Drive sign-in, backup, restore and sync against a local DriveServer, which
 * is started before each test and handed to the app through a system property. noteWithFile writes
 * a note row and an attachment row straight into the note database. openBackup and signIn drive
 * the screens; signIn answers the sign-in screen and hands its result back to the caller.
 * driveNames lists what reached the server, so tests can check uploads by name.
 */
package com.dalmelin.notepad.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.EditText;

import app.vip.FeatureGate;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.setting.SettingActivity;
import com.dalmelin.notepad.setting.SyncDataActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import db.AppDefaults;
import driveserver.DriveServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import theme.FileUtils;

/**
 * Sign-in through the sign-in stand-in screen, Drive backup and restore from the backup
 * screen and upload and download from the sync screen, all against the Drive stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest extends AppTestBase {
    DriveServer drive;

    @Before
    public void startDrive() throws Exception {
        // A new server per test keeps each test's uploads apart; the property must be set before
        // any screen that reaches Drive is built.
        drive = new DriveServer(0);
        System.setProperty("notepad.drive.rootUrl", drive.rootUrl());
    }

    @After
    public void stopDrive() {
        // An @After method runs even when the test fails, so no server or property outlives its
        // test.
        drive.stop();
        System.clearProperty("notepad.drive.rootUrl");
    }

    /** A note with a file attached where the editor keeps attachment copies; returns the file. */
    static File noteWithFile(String title, long time, String text) throws Exception {
        SQLiteDatabase db = AppDefaults.noteDatabase.getDatabase(true);
        ContentValues note = new ContentValues();
        note.put("note_title", title);
        note.put("note_create_time", time);
        note.put("note_last_modification", time);
        // insert returns the new row id, which links the attachment row to this note; it is -1 if
        // the insert fails.
        long id = db.insert("table_notes", null, note);
        // The file is made where the app keeps attachment copies, and its file URI is stored on
        // the attachment row for backup to find.
        File file = FileUtils.createFile(RuntimeEnvironment.getApplication(), "txt");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        ContentValues attachment = new ContentValues();
        attachment.put("attachment_uri", Uri.fromFile(file).toString());
        attachment.put("attachment_mime_type", "text/plain");
        attachment.put("note_id", id);
        db.insert("table_attachments", null, attachment);
        return file;
    }

    /** Home's menu, then its backup row. */
    static BackupActivity openBackup(HomeActivity home) {
        menu(home, R.id.a2l);
        return startNext(home);
    }

    /** Answers the sign-in screen the given one started with an e-mail typed into it. */
    static void signIn(Activity screen, String email) {
        // The screen passed in must just have started the sign-in screen, because startNext builds
        // it from that screen's last intent.
        SignInHubActivity hub = startNext(screen);
        ((EditText) hub.findViewById(R.id.sign_in_email)).setText(email);
        hub.findViewById(R.id.sign_in_ok).performClick();
        // Finishing shows that the sign-in screen accepted the e-mail and set its result.
        assertTrue(hub.isFinishing());
        // Robolectric does not pass results between activities, so the result is fed back by hand
        // and settle lets the sign-in callbacks run.
        shadowOf(screen).receiveResult(hub.getIntent(), shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        settle();
    }

    List<String> driveNames() {
        List<String> names = new ArrayList<>();
        for (DriveServer.Entry entry : drive.files.values()) {
            names.add(entry.name);
        }
        return names;
    }

    @Test
    public void signInBackUpThenRestoreNotesAndFiles() throws Exception {
        File file = noteWithFile("hello", 1000L, "picture");
        HomeActivity home = launchHome();
        BackupActivity backup = openBackup(home);
        assertEquals(backup.getString(R.string.wg), backup.accountText.getText().toString());

        backup.findViewById(R.id.a2b).performClick();
        signIn(backup, "me@example.com");
        assertEquals("me@example.com", backup.accountText.getText().toString());
        // Confirming the dialog after sign-in starts the backup; settle lets the upload finish
        // before the server is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        settle();
        assertTrue(driveNames().contains("note.db"));
        // An attachment is uploaded under its file name plus .attachment, and its bytes must match
        // the file exactly.
        DriveServer.Entry uploaded = drive.files.values().stream()
                .filter(e -> e.name.equals(file.getName() + ".attachment")).findFirst().get();
        assertArrayEquals("picture".getBytes(StandardCharsets.UTF_8), uploaded.content);

        SQLiteDatabase db = AppDefaults.noteDatabase.getDatabase(true);
        // Both rows and the file are removed, so the restore has to bring all three back.
        db.delete("table_attachments", null, null);
        db.delete("table_notes", null, null);
        assertTrue(file.delete());
        backup.findViewById(R.id.ai_).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals(backup.getString(R.string.zk), ShadowToast.getTextOfLatestToast());
        // One note after the restore means the backup held just the note written at the start.
        assertEquals(1L, AppDefaults.noteDatabase.countNotes());
        assertEquals("picture", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        backup.finish();
        // A new backup screen still shows the account, so the sign-in outlives the first screen.
        BackupActivity again = openBackup(home);
        assertEquals("me@example.com", again.accountText.getText().toString());
    }

    @Test
    public void syncScreenUploadsThenDownloadsAfterSigningIn() throws Exception {
        File file = noteWithFile("first", 1000L, "scan");
        noteWithFile("second", 2000L, "more");
        HomeActivity home = launchHome();
        // Settings is reached here through a home view directly, not through the menu as
        // openSettings does.
        home.findViewById(R.id.ak0).performClick();
        SettingActivity settings = startNext(home);
        settings.findViewById(R.id.am5).performClick();
        SyncDataActivity sync = startNext(settings);

        sync.findViewById(R.id.apc).performClick();
        signIn(sync, "me@example.com");
        List<String> names = driveNames();
        // Signing in on the sync screen uploads at once: a sync entry, a database copy and each
        // attachment.
        assertTrue(names.contains("SyncData"));
        assertTrue(names.contains("note_copy_backup.db"));
        assertTrue(names.contains(file.getName() + ".attachment"));

        SQLiteDatabase db = AppDefaults.noteDatabase.getDatabase(true);
        // Only the first note and its file are removed, so a download that restores them gives two
        // notes and the file's text back.
        db.delete("table_notes", "note_title = ?", new String[]{"first"});
        assertTrue(file.delete());
        sync.finish();
        settings.findViewById(R.id.am5).performClick();
        SyncDataActivity next = startNext(settings);
        assertEquals("me@example.com", next.accountText.getText().toString());
        next.findViewById(R.id.a8f).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        // The download asks for sign-in first: this visit has no Drive client yet.
        signIn(next, "me@example.com");
        assertEquals(2L, AppDefaults.noteDatabase.countNotes());
        assertEquals("scan", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void unpaidSwitchShowsUpgradeCancelledSignInAndStoppedDriveShowNetworkMessage() throws Exception {
        noteWithFile("hello", 1000L, "picture");
        // The server is stopped before the screen opens, so every later Drive call here fails.
        drive.stop();
        BackupActivity backup = openBackup(launchHome());
        backup.findViewById(R.id.a23).performClick();
        // Without a purchase the switch opens the FeatureGate dialog, and both the switch and the
        // stored setting stay off.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeatureGate);
        assertFalse(backup.autoBackupSwitch.isChecked());
        assertFalse(DriveBackupManager.isAutoBackupEnabled(backup));

        backup.findViewById(R.id.a2b).performClick();
        SignInHubActivity hub = startNext(backup);
        hub.findViewById(R.id.sign_in_cancel).performClick();
        // A cancelled sign-in gives no result intent, so null is passed back.
        shadowOf(backup).receiveResult(hub.getIntent(), shadowOf(hub).getResultCode(), null);
        assertEquals(backup.getString(R.string.ze), ShadowToast.getTextOfLatestToast());

        backup.findViewById(R.id.a2b).performClick();
        signIn(backup, "me@example.com");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        settle();
        // The toast joins two messages with a single space, the second being R.string.w2.
        assertEquals(backup.getString(R.string.z8) + " " + backup.getString(R.string.w2), ShadowToast.getTextOfLatestToast());
    }
}
