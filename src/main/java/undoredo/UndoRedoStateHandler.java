package undoredo;

/**
 * Told whether there is something to undo and something to redo.
 */
public interface UndoRedoStateHandler {
    void onUndoRedoStateChanged(boolean canUndo, boolean canRedo);
}
