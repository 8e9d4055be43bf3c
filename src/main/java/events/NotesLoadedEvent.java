package events;

import java.util.ArrayList;

/**
 * The whole result of an unpaged note query (search).
 */
public class NotesLoadedEvent {
    public final ArrayList notes;

    public NotesLoadedEvent(ArrayList notes) {
        this.notes = notes;
    }
}
