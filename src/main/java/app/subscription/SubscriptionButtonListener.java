/*
 * Click handler for the subscription screen: mode 0 closes the activity, and other modes open a
 * bottom sheet built from R.layout.m3, with a DismissListener in mode 1 attached for when it
 * closes.
 */
package app.subscription;

import android.app.Activity;
import android.view.View;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.iab.SubscriptionActivity;

import app.listener.DismissListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SubscriptionButtonListener implements View.OnClickListener {
    public final int mode;
    public final SubscriptionActivity activity;

    public SubscriptionButtonListener(SubscriptionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {

        int mode = this.mode;
        Activity activity = this.activity;
        switch (mode) {
            case 0:


                int source = SubscriptionActivity.SOURCE_NONE;
                activity.finish();
                return;
            default:

                source = SubscriptionActivity.SOURCE_NONE;
                activity.getClass();
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.m3, null));
                dialog.show();
                // The sheet is forced to the expanded state after showing, so it opens at full
                // height rather than its peek height.
                dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                dialog.setOnDismissListener(new DismissListener(activity, 1));
        }
    }

}
