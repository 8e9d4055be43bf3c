package events;

import com.dalmelin.notepad.model.Note;

/**
 * Posted after an existing note was saved.
 */
public class NoteUpdateEvent {
    public Note note;
}
