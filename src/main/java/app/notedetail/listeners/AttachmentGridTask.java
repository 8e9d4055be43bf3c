/*
 * Runnable bound to the note screen and its attachment grid that does one of two jobs picked by
 * mode: mode 0 scrolls the grid into view and schedules an autosave; any other mode records in
 * preferences that the attachment long-click hint was shown and displays that hint over the grid's
 * first cell.
 */
package app.notedetail.listeners;

import android.content.Context;
import android.view.View;

import promote.AdInstance;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notedetail.attachment.view.CustomGridView;

public final class AttachmentGridTask implements Runnable {
    public final int mode;
    public final NoteDetailActivity activity;
    public final CustomGridView gridView;

    public AttachmentGridTask(NoteDetailActivity noteDetailActivity, CustomGridView customGridView, int i)
    {
        this.mode = i;
        this.activity = noteDetailActivity;
        this.gridView = customGridView;
    }

    @Override
    public final void run()
    {
        int i = this.mode;
        CustomGridView gridView = this.gridView;
        NoteDetailActivity activity = this.activity;
        switch (i) {
            case 0:
                // Scrolls vertically so the grid's top edge sits at the top of the visible area; x
                // stays 0.
                activity.scrollView.scrollTo(0, gridView.getTop());
                activity.scheduleAutoSave();
                return;
            default:
                activity.getSharedPreferences("education_file", Context.MODE_PRIVATE).edit().putBoolean("key_attachment_long_click_showed", true).apply();
                AdInstance undoBar = new AdInstance(19);
                // Kept on the activity so the long-click menu can dismiss it and clear the
                // reference.
                activity.undoBar = undoBar;
                // getChildAt returns null when the grid has no children yet, so the anchor can be
                // null here.
                View view = gridView.getChildAt(0);
                String str = activity.getString(R.string.a31);
                undoBar.showMessage(str, view, true);
                return;
        }
    }
}
