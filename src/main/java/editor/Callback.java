package editor;

/**
 * Small holder handed to an editor's undo watcher: editText is the editor that owns the watcher;
 * kind tells which owner made it.
 */
public final class Callback {

    public final Object editText;
    public final int kind;

    public Callback(Object editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }
}
