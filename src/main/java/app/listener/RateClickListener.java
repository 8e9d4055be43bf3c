/*
 * Handles the rate button of a home bottom sheet. It opens the store page only when the stored
 * versionCode is above 362, and otherwise shows toast tc. The sheet is dismissed either way.
 */
package app.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RateClickListener implements View.OnClickListener {

    public final long versionCode;
    public final Activity activity;
    public final BottomSheetDialog dialog;

    public RateClickListener(final long versionCode, final HomeActivity activity, final BottomSheetDialog dialog) {
        this.versionCode = versionCode;
        this.activity = (Activity)activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        // The check is strictly greater than 362. A versionCode of 363 calls openStorePage, while
        // 362 or lower shows the toast.
        if (this.versionCode > 362L) {
            com.bumptech.glide.d_2.openStorePage((Context)this.activity);
        }
        else {
            Toast.makeText(this.activity.getApplicationContext(), (CharSequence)this.activity.getString(R.string.tc), Toast.LENGTH_LONG).show();
        }
        this.dialog.dismiss();
    }
}
