package events;

import com.dalmelin.notepad.model.Note;

/**
 * Posted after a new note was saved for the first time.
 */
public class NoteEditEvent {
    public Note note;
}
