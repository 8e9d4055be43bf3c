/*
 * Drives a local backup and restore round trip through BackupActivity under Robolectric. A note
 * with an attached file is first written to a zip whose URI comes back as the document picker's
 * result. Then the notes, attachments and file are wiped, and the same zip is handed to the
 * restore picker. DriveBackupTest's helpers create the note and open the backup screen, and settle
 * is called after each action whose effects are checked. The restore is judged by the success
 * toast, the note count and the restored file's bytes.
 */
package com.dalmelin.notepad.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.dalmelin.notepad.AppTestBase;
import com.dalmelin.notepad.easy.fast.note.pro.R;

import db.AppDefaults;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Local backup of a note with an attached file to a zip the picker chose, then restore from it. */
@RunWith(RobolectricTestRunner.class)
public class LocalBackupTest extends AppTestBase {
    @Test
    public void backupToZipThenRestoreNoteAndFile() throws Exception {
        // The returned File is the attachment on disk; its content "picture" is compared after the
        // restore.
        File file = DriveBackupTest.noteWithFile("hello", 1000L, "picture");
        BackupActivity backup = DriveBackupTest.openBackup(launchHome());

        backup.findViewById(R.id.a2h).performClick();
        // Robolectric does not launch the picker, so the test captures the request and answers it
        // itself with receiveResult.
        ShadowActivity.IntentForResult picker = shadowOf(backup).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        File zip = new File(backup.getCacheDir(), "backup.zip");
        // The zip must exist before its URI is returned, as a real document provider would create
        // it; the assertion also proves no earlier run left it behind.
        assertTrue(zip.createNewFile());
        shadowOf(backup).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        settle();
        // A non-empty zip shows the backup was written before anything is deleted.
        assertTrue(zip.length() > 0);

        SQLiteDatabase db = AppDefaults.noteDatabase.getDatabase(true);
        // Both tables are emptied and the file removed, so the single note and the file content
        // found afterwards can only come from the zip.
        db.delete("table_attachments", null, null);
        db.delete("table_notes", null, null);
        assertTrue(file.delete());
        backup.findViewById(R.id.ai9).performClick();
        picker = shadowOf(backup).getNextStartedActivityForResult();
        shadowOf(backup).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        // Restoring asks for confirmation first; a5s is the dialog's confirm button, also used
        // that way by the other tests.
        ShadowDialog.getLatestDialog().findViewById(R.id.a5s).performClick();
        settle();
        assertEquals(backup.getString(R.string.zk), ShadowToast.getTextOfLatestToast());
        assertEquals(1L, AppDefaults.noteDatabase.countNotes());
        assertEquals("picture", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
