package events;

/**
 * Asks the note lists to run their current query again.
 */
public class NoteRefreshEvent {
}
