package events;

/**
 * Posted after a category was deleted; with refresh set the note list loads its filter again.
 */
public class ReloadEvent {
    public final boolean refresh;

    public ReloadEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
