package app.media;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.home.listener.ConfirmActionListener;
import app.home.listener.HomeClickListener;
import app.home.listener.SelectionActionListener;
import app.notelist.fragment.NoteListFragment;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter;
import com.dalmelin.notepad.model.Note;
import com.dalmelin.notepad.password.PasswordActivity;

import listener.PasswordListener;
import listitem.NoteItem;
import selection.ItemSelectionListener;

/**
 * Callback object whose kind picks its job. Kind 11: the lock screen's PIN pad listener; the pad
 * reads the lock screen from activity. Kind 9: the home note list's row listener: a long press
 * starts select mode with the pressed note selected, a tap opens the note.
 */
public final class AdLoadListener implements PasswordListener, ItemSelectionListener {
    public final Object target;
    public final int kind;
    /** The lock screen, when target is one. */
    public final PasswordActivity activity;
    /** The url cache, in its role as the image loader's model cache. */
    public Object cache;

    public AdLoadListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.activity = target instanceof PasswordActivity ? (PasswordActivity) target : null;
    }

    /**
     * Kind 9: turns on select mode, selects item and swaps the home bar for the select bar, whose
     * buttons fit the current filter: trash restores or deletes for good, archive unarchives or
     * trashes, other lists archive or trash.
     */
    @Override
    public void onItemSelected(NoteItem item) {
        NoteListFragment fragment = (NoteListFragment) target;
        AbsNoteListAdapter adapter = fragment.adapter;
        if (adapter == null || item == null || item.type != 0) {
            return;
        }
        adapter.selectable = true;
        item.selected = true;
        adapter.notifyDataSetChanged();
        HomeActivity activity = fragment.homeActivity;
        activity.findViewById(R.id.aom).setVisibility(View.GONE);
        activity.controlsLayout = activity.findViewById(R.id.h1_select_bar);
        activity.controlsLayout.setVisibility(View.VISIBLE);
        activity.closeButton = activity.findViewById(R.id.h1_select_close);
        activity.closeButton.setVisibility(View.VISIBLE);
        activity.closeButton.setOnClickListener(new HomeClickListener(activity, 12));
        TextView action = activity.findViewById(R.id.h1_select_action);
        TextView delete = activity.findViewById(R.id.h1_select_delete);
        int type = NoteListFragment.currentFilter != null ? NoteListFragment.currentFilter.type : 1;
        if (type == 3) {
            action.setText(R.string.h1_restore);
            action.setOnClickListener(new SelectionActionListener(activity, false, true));
            delete.setText(R.string.h1_delete_forever);
            delete.setOnClickListener(new ConfirmActionListener(activity, true));
        } else if (type == 2) {
            action.setText(R.string.h1_unarchive);
            action.setOnClickListener(new SelectionActionListener(activity, true, false));
            delete.setText(R.string.h1_trash);
            delete.setOnClickListener(new ConfirmActionListener(activity, false));
        } else {
            action.setText(R.string.h1_archive);
            action.setOnClickListener(new SelectionActionListener(activity, false, false));
            delete.setText(R.string.h1_trash);
            delete.setOnClickListener(new ConfirmActionListener(activity, false));
        }
    }

    /**
     * Kind 9: opens the tapped note in the note screen.
     */
    @Override
    public void openNoteDetail(Note note) {
        HomeActivity activity = ((NoteListFragment) target).homeActivity;
        activity.startNoteDetail(note, false, new Intent(activity, NoteDetailActivity.class));
    }
}
