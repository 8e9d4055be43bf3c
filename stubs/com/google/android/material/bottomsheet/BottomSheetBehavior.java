// Stands in for Material's BottomSheetBehavior as the bottom-sheet dialog uses it: it keeps the
// sheet state; STATE_HIDDEN dismisses the dialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private final Dialog dialog;
    private int state = STATE_COLLAPSED;

    public BottomSheetBehavior(Dialog dialog) {
        this.dialog = dialog;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        if (state == STATE_HIDDEN && dialog != null) {
            dialog.dismiss();
        }
    }
}
