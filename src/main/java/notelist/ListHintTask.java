package notelist;

import android.view.View;

import app.notelist.fragment.NoteListFragment;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import promote.AdInstance;

/**
 * Kind 1: shows the note list's one-time hint that a long press on a note selects it, under the
 * first row of the list.
 */
public final class ListHintTask implements Runnable {
    public final NoteListFragment fragment;
    public final int kind;

    public ListHintTask(NoteListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.noteRecycler == null || fragment.noteRecycler.getChildCount() == 0 || fragment.homeActivity == null) {
            return;
        }
        View firstRow = fragment.noteRecycler.getChildAt(0);
        new AdInstance(19).showMessage(fragment.homeActivity.getString(R.string.h1_long_press_hint), firstRow, true);
    }
}
