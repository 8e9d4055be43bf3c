package app.draw;

import android.view.View;

import com.dalmelin.notepad.home.draw.DrawActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Button of the drawing screen's discard sheet: mode 0 closes the sheet and leaves the drawing
 * without saving it.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final BottomSheetDialog dialog;
    public final int mode;

    public DialogActionListener(DrawActivity activity, BottomSheetDialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
