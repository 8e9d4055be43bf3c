/*
 * Runs the database and follow-up steps of the category edit screen, with kind choosing the step.
 * The save step builds a Category from the title field and the color adapter's selection, inserts
 * it and posts a CategoryResultRunnable to the activity's handler. The delete step rewrites the
 * category's notes, removes the category row and then posts a new instance of this class with kind
 * 2 to the same handler. That last step closes the screen. All steps read the activity's category
 * and views, so the activity must still hold them when the runnable runs.
 */
package app.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import app.category.Category;
import org.greenrobot.eventbus.EventBus;
import events.ReloadEvent;
import app.model.BaseItem;
import app.tasks.CategoryResultRunnable;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.category.EditCategoryActivity;

import db.AppDefaults;
import db.NoteDatabase;

import java.util.Objects;

public final class CategoryActionRunnable implements Runnable {
    public final EditCategoryActivity activity;
    public final int kind;

    public CategoryActionRunnable(EditCategoryActivity editCategoryActivity, int kind) {
        this.kind = kind;
        this.activity = editCategoryActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // 0 saves the category, 1 deletes it, anything else reports the deletion and closes the screen
        switch (kind) {
            case 0: {
                EditCategoryActivity activity = this.activity;
                int requestCode = EditCategoryActivity.DEFAULT_COLOR_INDEX;
                int version = NoteDatabase.version;
                NoteDatabase noteDatabase = AppDefaults.noteDatabase;
                Category category = new Category();
                // Editing keeps the existing id on the new object, and a new category keeps
                // whatever id the Category constructor sets.
                if (activity.category.id != null) {
                    category.id = activity.category.id;
                }
                category.title = activity.titleEdit.getText().toString();
                ColorAdapter colorAdapter = activity.adapter;
                int selectedColor;
                // Both view types read the same field, and the color is stored as decimal text:
                // red 0xFFFF0000 becomes "-65536".
                switch (colorAdapter.viewType) {
                    case 0:
                        selectedColor = colorAdapter.selectedColor;
                        break;
                    default:
                        selectedColor = colorAdapter.selectedColor;
                        break;
                }
                category.content = String.valueOf(selectedColor);
                Category saved = noteDatabase.insertCategory(category);
                saved.toString();
                // True only when an existing category was saved under a different name; a newly
                // created category always reports false.
                boolean changed = activity.category.id != null && !Objects.equals(saved.getName(), activity.category.getName());
                // Posting to the main-thread handler hands the result back to the UI thread.
                activity.handler.post(new CategoryResultRunnable(activity, changed, saved, 1));
                return;
            }
            case 1: {
                EditCategoryActivity activity = this.activity;
                int requestCode = EditCategoryActivity.DEFAULT_COLOR_INDEX;
                int version = NoteDatabase.version;
                NoteDatabase noteDatabase = AppDefaults.noteDatabase;
                BaseItem category = activity.category;
                SQLiteDatabase database = noteDatabase.getDatabase(true);
                // getDatabase(true) may return null; then nothing is changed in the database, but
                // the final step is still posted and the screen still closes.
                if (database != null) {
                    // notes of the deleted category become uncategorized
                    ContentValues values = new ContentValues();
                    values.put("category_id", "");
                    // Both statements match on the category id turned into text, so they touch the
                    // same category's notes and row.
                    database.update("table_notes", values, "category_id = ?", new String[]{String.valueOf(category.id)});
                    database.delete("table_categories", "category_id = ?", new String[]{String.valueOf(category.id)});
                }
                activity.handler.post(new CategoryActionRunnable(activity, 2));
                return;
            }
            default: {
                EditCategoryActivity activity = this.activity;
                int requestCode = EditCategoryActivity.DEFAULT_COLOR_INDEX;
                // Runs as the last step after the delete.
                Toast.makeText(activity.getApplicationContext(), R.string.a0b, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("extra_category_deleted", true);
                intent.putExtra("extra_category", activity.category);
                // Subscribers on the default EventBus receive a ReloadEvent created with true.
                EventBus.getDefault().post(new ReloadEvent(true));
                // The intent carries the deleted flag and the removed category
                // for the caller.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
        }
    }
}
