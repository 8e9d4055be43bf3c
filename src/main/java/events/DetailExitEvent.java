package events;

/**
 * Posted when the note screen closes without saving.
 */
public class DetailExitEvent {
}
