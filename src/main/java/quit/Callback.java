package quit;

/**
 * Hands a screen to the views and dialogs it opens: kind 4 the home screen to its quit dialog,
 * kind 7 the note list fragment to its adapter's loading row.
 */
public final class Callback {
    public final Object target;
    public final int kind;

    public Callback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
