package app.notedetail.listeners;

/** Holds a reference to a {@link TimestampCallback}. */
public final class ActionHolder {

    /**
     * Set once in the constructor and never reassigned.
     */
    public final TimestampCallback target;

    public ActionHolder(TimestampCallback target) {
        this.target = target;
    }
}
