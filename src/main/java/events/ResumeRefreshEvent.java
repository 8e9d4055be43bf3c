package events;

/**
 * Asks the note list to post its filter again.
 */
public class ResumeRefreshEvent {
}
