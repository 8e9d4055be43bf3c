package db;

import com.dalmelin.notepad.model.Note;

import java.util.Comparator;

/**
 * Orders pinned notes by the time they were pinned (note_is_top_time), the latest first.
 */
public final class NoteComparator implements Comparator<Note> {
    @Override
    public int compare(Note a, Note b) {
        long timeA = a.modifiedTime == null ? 0L : a.modifiedTime;
        long timeB = b.modifiedTime == null ? 0L : b.modifiedTime;
        return Long.compare(timeB, timeA);
    }
}
