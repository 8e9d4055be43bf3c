package app.tasks;

import android.app.Activity;
import android.content.Intent;

import app.category.Category;

import com.dalmelin.notepad.home.category.EditCategoryActivity;

import org.greenrobot.eventbus.EventBus;

import events.ReloadEvent;

/**
 * Kind 1, on the main thread after the category editor saved: hands the saved category back as
 * the result and closes the editor. A renamed category also makes the note list
 * load its filter again.
 */
public final class CategoryResultRunnable implements Runnable {
    public final EditCategoryActivity activity;
    public final boolean changed;
    public final Category saved;
    public final int kind;

    public CategoryResultRunnable(EditCategoryActivity activity, boolean changed, Category saved, int kind) {
        this.activity = activity;
        this.changed = changed;
        this.saved = saved;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (changed) {
            EventBus.getDefault().post(new ReloadEvent(true));
        }
        Intent intent = new Intent();
        intent.putExtra("extra_category", saved);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
