package events;

import com.dalmelin.notepad.model.Note;

/**
 * Posted after a restored note was saved again.
 */
public class NoteOpenedEvent {
    public final Note note;

    public NoteOpenedEvent(Note note) {
        this.note = note;
    }
}
