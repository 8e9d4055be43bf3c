package selection;

import com.dalmelin.notepad.model.Note;

import listitem.NoteItem;

/**
 * Told when a note row is long-pressed outside select mode, and asked to open a tapped note.
 */
public interface ItemSelectionListener {
    void onItemSelected(NoteItem item);

    void openNoteDetail(Note note);
}
