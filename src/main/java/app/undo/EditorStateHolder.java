package app.undo;

/**
 * What an undo/redo editor tells about its history; the undo and redo buttons listen to it.
 */
public interface EditorStateHolder {
}
