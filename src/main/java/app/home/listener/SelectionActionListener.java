/*
 * Click handler that applies one action to the notes selected in the home list. Depending on the
 * mode flags, it starts a NoteFlagTask with that mode's arguments on the selected notes, removes
 * them from the list, and then leaves select mode.
 */
package app.home.listener;

import android.view.View;

import app.task.NoteFlagTask;

import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.model.Note;

import java.util.ArrayList;

public final class SelectionActionListener implements View.OnClickListener {

    public final boolean archiveMode;
    public final boolean trashMode;
    public final HomeActivity activity;

    public SelectionActionListener(HomeActivity activity, boolean trashMode, boolean archiveMode) {
        this.activity = activity;
        this.trashMode = trashMode;
        this.archiveMode = archiveMode;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity activity = this.activity;
        // Without a list fragment the click does nothing.
        if (activity.noteListFragment == null) {

        } else if (trashMode) {
            // trashMode is checked first, so it wins when both flags are set. The NoteFlagTask
            // arguments are (false, 0) here, (false, 1) for archive and (true, 0) otherwise.
            if (activity.noteListFragment.adapter != null) {
                ArrayList<Note> selected = activity.noteListFragment.adapter.getSelectedNotes();
                new NoteFlagTask(selected, false, 0).start();
                activity.noteListFragment.removeNotes(selected);
            }
            // Select mode is left even when there is no adapter and nothing was flagged.
            activity.noteListFragment.exitSelectMode(false);

        } else if (archiveMode) {
            if (activity.noteListFragment.adapter != null) {
                ArrayList<Note> selected = activity.noteListFragment.adapter.getSelectedNotes();
                new NoteFlagTask(selected, false, 1).start();
                activity.noteListFragment.removeNotes(selected);
            }
            activity.noteListFragment.exitSelectMode(false);

        } else {
            if (activity.noteListFragment.adapter != null) {
                ArrayList<Note> selected = activity.noteListFragment.adapter.getSelectedNotes();
                new NoteFlagTask(selected, true, 0).start();
                activity.noteListFragment.removeNotes(selected);
            }
            activity.noteListFragment.exitSelectMode(false);
        }

    }
}
