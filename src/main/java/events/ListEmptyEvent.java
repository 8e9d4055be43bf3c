package events;

import java.util.List;

/**
 * Carries the notes a list shows, so the home screen can offer the add-note tip when it is empty.
 */
public class ListEmptyEvent {
    public List notes;

    public ListEmptyEvent(List notes) {
        this.notes = notes;
    }
}
