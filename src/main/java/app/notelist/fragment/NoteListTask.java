package app.notelist.fragment;

import app.category.Category;
import app.dispatch.TaskRunnable;

import db.AppDefaults;
import notelist.ListHintTask;

/**
 * The note list's posted tasks. Kind 0 (off the main thread) reads the filtered category again
 * after categories changed and hands it to the list (a deleted one resets the filter to all
 * notes); 1 shows the long-press hint; 2 checks on resume whether an ad goes into the list;
 * 3 loads the next page of the current filter.
 */
public final class NoteListTask implements Runnable {
    public final NoteListFragment fragment;
    public final int kind;

    public NoteListTask(NoteListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                Category current = NoteListFragment.currentFilter != null ? NoteListFragment.currentFilter.category : null;
                Category category = current == null ? null : AppDefaults.noteDatabase.getCategory(current.id);
                fragment.handler.post(new TaskRunnable(21, fragment, category));
                return;
            }
            case 1:
                new ListHintTask(fragment, 1).run();
                return;
            case 2:
                fragment.loadAdIfNeeded(1, fragment.findAdInsertPosition(true));
                return;
            default:
                if (NoteListFragment.currentFilter != null && fragment.pageInfo != null) {
                    fragment.loadNotesForFilter(NoteListFragment.currentFilter);
                }
                return;
        }
    }
}
