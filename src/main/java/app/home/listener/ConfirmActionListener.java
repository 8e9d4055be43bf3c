/*
 * Handles a click on a selection action in the home note list. In one mode it opens an expanded
 * bottom sheet whose confirm button hands the list fragment to DialogActionListener. In the other
 * mode it takes the adapter's selected notes, starts a NoteFlagTask on them, removes them from the
 * list and leaves select mode. Both paths read HomeActivity.noteListFragment when the click
 * happens.
 */
package app.home.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.notelist.fragment.NoteListFragment;
import app.signin.DialogDismissClickListener;
import app.task.NoteFlagTask;
import app.ui.click.DialogActionListener;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.model.Note;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ConfirmActionListener implements View.OnClickListener {

    public final HomeActivity activity;
    /**
     * Set from the constructor's isTrashMode argument. True sends the click to a confirmation
     * sheet, and false acts on the selection at once.
     */
    public final boolean showDialog;

    public ConfirmActionListener(HomeActivity activity, boolean isTrashMode) {
        this.activity = activity;
        this.showDialog = isTrashMode;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity activity = this.activity;
        // With no list fragment there is nothing to act on, so the click is ignored.
        if (activity.noteListFragment == null) return;

        if (showDialog) {
            NoteListFragment fragment = activity.noteListFragment;
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.homeActivity);
            View dialogView = LayoutInflater.from(fragment.homeActivity).inflate(R.layout.hk, null);

            ((TextView) dialogView.findViewById(R.id.a7r)).setText(R.string.r2);
            TextView confirm = dialogView.findViewById(R.id.a5s);
            TextView cancel = dialogView.findViewById(R.id.a3y);

            // Only the confirm button passes the fragment on, through DialogActionListener with
            // code 5. The cancel button gets just the dialog, with code 19.
            confirm.setOnClickListener(new DialogActionListener(5, fragment, dialog));
            cancel.setOnClickListener(new DialogDismissClickListener(dialog, 19));
            dialog.setContentView(dialogView);
            dialog.show();
            // Expanding right after show opens the sheet fully instead of at its peek height.
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (activity.noteListFragment.adapter != null) {
            ArrayList<Note> selected = activity.noteListFragment.adapter.getSelectedNotes();
            new NoteFlagTask(selected, true, 1).start();
            activity.noteListFragment.removeNotes(selected);
            // Select mode is left only after the selected notes have been captured and handed to
            // both the task and removeNotes.
            activity.noteListFragment.exitSelectMode(false);
        } else {
            // Without an adapter there is no selection to flag, but select mode is still left.
            activity.noteListFragment.exitSelectMode(false);
        }
    }
}
