/*
 * Handles the buttons of the category edit screen, with kind selecting the action. Kind 0 closes
 * the screen. Kind 1 shows a bottom-sheet confirmation whose confirm button gets a
 * DialogActionListener of kind 2 and whose cancel button gets a DialogDismissClickListener. Any
 * other kind checks the title and starts the save step of CategoryActionRunnable through
 * TaggedHolder.executeOnPrimary.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.bitmap.TaggedHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.signin.DialogDismissClickListener;
import app.ui.click.DialogActionListener;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.category.EditCategoryActivity;

public final class CategoryColorClickListener implements View.OnClickListener {
    public final EditCategoryActivity activity;
    public final int kind;

    public CategoryColorClickListener(EditCategoryActivity editCategoryActivity, int kind) {
        this.kind = kind;
        this.activity = editCategoryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        EditCategoryActivity editCategoryActivity = this.activity;
        switch (kind) {
            case 0: {
                int requestCode = EditCategoryActivity.DEFAULT_COLOR_INDEX;
                editCategoryActivity.finish();
                return;
            }
            case 1: {
                int requestCode = EditCategoryActivity.DEFAULT_COLOR_INDEX;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(editCategoryActivity);
                // Inflated without a parent because the bottom sheet, not a view group, becomes
                // its container through setContentView.
                View dialogView = LayoutInflater.from(editCategoryActivity).inflate(R.layout.hk, (ViewGroup) null);
                TextView confirmView = (TextView) dialogView.findViewById(R.id.a5s);
                TextView titleView = (TextView) dialogView.findViewById(R.id.a7r);
                TextView cancelView = (TextView) dialogView.findViewById(R.id.a3y);
                titleView.setText(R.string.a0r);
                confirmView.setOnClickListener(new DialogActionListener(2, editCategoryActivity, bottomSheetDialog));
                cancelView.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, 4));
                bottomSheetDialog.setContentView(dialogView);
                bottomSheetDialog.show();
                // Forces the sheet fully open instead of leaving it at its peek height.
                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            default:
                // Only an empty title is rejected: a title of spaces has a nonzero length and is
                // saved.
                if (editCategoryActivity.titleEdit.getText().toString().length() == 0) {
                    Toast.makeText(editCategoryActivity.getApplicationContext(), editCategoryActivity.getString(R.string.a0d), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Kind 0 of CategoryActionRunnable is the save step.
                    TaggedHolder.executeOnPrimary(new CategoryActionRunnable(editCategoryActivity, 0));
                    return;
                }
        }
    }
}
