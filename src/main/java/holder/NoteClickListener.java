package holder;

import android.view.View;

import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter;
import com.dalmelin.notepad.model.Note;

import listitem.NoteItem;

/**
 * A tap on a note row: in select mode it selects or unselects the note, otherwise the list's
 * listener opens the note.
 */
public final class NoteClickListener implements View.OnClickListener {
    public final AbsNoteListAdapter adapter;
    public final NoteItem item;
    public final int position;
    public final Note note;

    public NoteClickListener(AbsNoteListAdapter adapter, NoteItem item, int position, Note note) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectable) {
            item.selected = !item.selected;
            adapter.notifyItemChanged(position);
            return;
        }
        if (adapter.holderFactory != null) {
            adapter.holderFactory.openNoteDetail(note);
        }
    }
}
