/*
 * Opens EditCategoryActivity for a Category on a long press. It dismisses the bottom sheet first,
 * then starts the activity for a result with request code 10010. Mode 1, from the first
 * constructor, uses the given NoteDetailActivity as launcher and takes the category directly. Mode
 * 0 reads the category from the stored view's tag and launches from the given activity. The view
 * field is typed KeyEvent.Callback so it can hold either an Activity or a View. Both modes return
 * true, so the long press is consumed.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.category.Category;

import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final KeyEvent.Callback view;
    public final BottomSheetDialog dialog;
    public final Object target;
    public final int mode;

    public ItemLongClickListener(final NoteDetailActivity view, final BottomSheetDialog dialog, final Category category) {
        this.mode = 1;
        this.view = view;
        this.dialog = dialog;
        this.target = category;
    }

    public ItemLongClickListener(final Activity target, final View view, final BottomSheetDialog dialog) {
        this.mode = 0;
        this.dialog = dialog;
        this.view = (KeyEvent.Callback)view;
        this.target = target;
    }

    public boolean onLongClick(final View view) {
        switch (this.mode) {
            case 1: {
                final NoteDetailActivity noteDetailActivity = (NoteDetailActivity)this.view;
                final Category category = (Category)this.target;
                final Intent lastIntent = NoteDetailActivity.lastIntent;
                noteDetailActivity.getClass();
                this.dialog.dismiss();
                final Intent intent = new Intent(noteDetailActivity, EditCategoryActivity.class);
                intent.putExtra("extra_category", category);
                // The result for request code 10010 comes back to this activity's
                // onActivityResult. Any handler there has to match this code.
                ActivityCompat.startActivityForResult(noteDetailActivity, intent, 10010, null);
                return true;
            }
            default: {
                final View itemView = (View)this.view;
                final Activity activity = (Activity)this.target;
                this.dialog.dismiss();
                // The tag must hold a Category or null, because any other object makes this cast
                // throw.
                final Category category = (Category)itemView.getTag();
                final Intent intent = new Intent(activity, EditCategoryActivity.class);
                intent.putExtra("extra_category", category);
                ActivityCompat.startActivityForResult(activity, intent, 10010, null);
                return true;
            }
        }
    }
}
