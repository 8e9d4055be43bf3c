package events;

/**
 * Posted by the trash list with whether it is empty; toolbarShown is true for an empty trash, and
 * the home screen then hides its trash button (R.id.a7s, which explains the trash), otherwise
 * shows it.
 */
public class EmptyStateEvent {
    public final boolean toolbarShown;

    public EmptyStateEvent(boolean empty) {
        this.toolbarShown = empty;
    }
}
