package app.init;

/**
 * A unit of work run through {@link #execute()}.
 */
public abstract class Task {
    /**
     * Subclasses put their work here; it returns nothing and declares no checked exception.
     */
    public abstract void execute();
}
