package com.dalmelin.notepad.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import db.AppDefaults;

import java.io.File;
import java.util.function.BooleanSupplier;

import com.dalmelin.notepad.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J22: local backup to a zip the picker chose, then restore from that zip into an emptied list. */
@RunWith(RobolectricTestRunner.class)
public class LocalBackupTest extends AppTestBase {
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backupToZipThenRestore() throws Exception {
        SQLiteDatabase db = AppDefaults.noteDatabase.getDatabase(true);
        ContentValues note = new ContentValues();
        note.put("note_title", "hello");
        note.put("note_content", "world");
        note.put("note_create_time", 1000L);
        note.put("note_last_modification", 2000L);
        db.insert("table_notes", null, note);
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();

        activity.findViewById(R.id.a2h).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals(10070, picker.requestCode);
        File zip = new File(activity.getCacheDir(), "backup.zip");
        assertTrue(zip.createNewFile());
        activity.onActivityResult(10070, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        await(() -> !activity.localBackupRunning);
        assertFalse(activity.localBackupRunning);
        assertTrue(zip.length() > 0);

        db.delete("table_notes", null, null);
        activity.findViewById(R.id.ai9).performClick();
        assertEquals(10080, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.onActivityResult(10080, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.a5s).performClick();
        await(() -> !activity.localBackupRunning);
        assertEquals(1L, AppDefaults.noteDatabase.countNotes());
        assertEquals(activity.getString(R.string.zk), ShadowToast.getTextOfLatestToast());
    }
}
