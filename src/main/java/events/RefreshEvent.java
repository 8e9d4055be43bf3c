package events;

/**
 * Posted when the note screen saved a note; silent drops the tips the home screen may show.
 */
public class RefreshEvent {
    public boolean silent;

    public RefreshEvent() {
    }

    public RefreshEvent(boolean silent) {
        this.silent = silent;
    }
}
