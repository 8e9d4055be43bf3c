package com.dalmelin.notepad.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;

import app.auth.LastSignedInAccountStore;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import db.AppDefaults;

import java.util.function.BooleanSupplier;

import com.dalmelin.notepad.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J23: Drive backup asks for sign-in first; after the test's own sign-in the backup runs against
 * the real Drive client, which fails for want of a network; sign-out from the account row.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest extends AppTestBase {
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInThenBackupFailsOffline() throws Exception {
        ContentValues note = new ContentValues();
        note.put("note_title", "hello");
        note.put("note_create_time", 1000L);
        note.put("note_last_modification", 2000L);
        AppDefaults.noteDatabase.getDatabase(true).insert("table_notes", null, note);
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        assertEquals(activity.getString(R.string.wg), activity.accountText.getText().toString());

        activity.findViewById(R.id.a2b).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(signIn);
        assertEquals(10010, signIn.requestCode);
        assertTrue(activity.busy);
        activity.onActivityResult(10010, Activity.RESULT_CANCELED, null);
        assertFalse(activity.busy);
        assertEquals(activity.getString(R.string.ze), ShadowToast.getTextOfLatestToast());

        GoogleSignInAccount account = new GoogleSignInAccount("me@example.com");
        LastSignedInAccountStore.getInstance(activity).save(account);
        activity.findViewById(R.id.a2b).performClick();
        activity.onActivityResult(10010, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.backupManager);
        assertEquals("me@example.com", activity.accountText.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        await(() -> !activity.restoreRequested);
        assertEquals(activity.getString(R.string.z8) + " " + activity.getString(R.string.w2),
                ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.zs).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        await(() -> activity.backupManager == null);
        assertNull(LastSignedInAccountStore.getInstance(activity).account);
        assertEquals(activity.getString(R.string.wg), activity.accountText.getText().toString());
    }
}
