/*
 * Handles the action button of the microphone permission sheet: when useSettings is set it opens
 * this app's system settings page, otherwise it asks for RECORD_AUDIO directly, and in both cases
 * it then closes the sheet.
 */
package app.notedetail.listeners;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import crash.CrashReporter;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class RecordPermissionClickListener implements View.OnClickListener
{
    public final BottomSheetDialog dialog;
    public final boolean useSettings;
    public final NoteDetailActivity activity;

    public RecordPermissionClickListener(NoteDetailActivity noteDetailActivity, boolean useSettings, BottomSheetDialog bottomSheetDialog)
    {
        this.activity = noteDetailActivity;
        this.useSettings = useSettings;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.getClass();
        if (this.useSettings) {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI selects this app's details page.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            try {
                ContextCompat.startActivity(this.activity, intent, null);
            } catch (Exception e) {
                e.printStackTrace();
                CrashReporter.getInstance().recordException(e);
            }
        } else {
            // Request code 10000 is how the activity's permission result callback recognizes this
            // request.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 10000);
        }
        // Runs on both paths, including after a failed settings launch.
        this.dialog.dismiss();
    }
}
