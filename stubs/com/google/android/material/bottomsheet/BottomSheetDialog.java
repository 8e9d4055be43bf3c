// Stands in for Material's BottomSheetDialog: a dialog pinned to the bottom of the screen, full
// width, whose BottomSheetBehavior state only records expanded/collapsed and dismisses on hidden.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

public class BottomSheetDialog extends AppCompatDialog {
    private final BottomSheetBehavior behavior = new BottomSheetBehavior(this);

    public BottomSheetDialog(Context context) {
        super(context);
        placeAtBottom();
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        placeAtBottom();
    }

    private void placeAtBottom() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public BottomSheetBehavior getBehavior() {
        return behavior;
    }
}
