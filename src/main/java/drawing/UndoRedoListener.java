package drawing;

import undoredo.UndoRedoStateHandler;

/**
 * Listens to the drawing canvas's strokes history, for its undo and redo buttons.
 */
public interface UndoRedoListener extends UndoRedoStateHandler {
}
