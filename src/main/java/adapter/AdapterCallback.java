package adapter;

import android.view.View;

import app.notedetail.listeners.UndoRedoClickListener;
import app.undo.EditorStateHolder;

import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;

/**
 * Undo and redo buttons of the note editor, bound to one editor: they act on that editor and are
 * enabled while it has something to undo or redo.
 */
public final class AdapterCallback implements EditorStateHolder {

    public final UndoRedoEditText editText;
    public final View undoView;
    public final View redoView;

    public AdapterCallback(UndoRedoEditText editText, View undoView, View redoView) {
        this.editText = editText;
        this.undoView = undoView;
        this.redoView = redoView;
    }

    public final void setUndoRedoState(boolean canUndo, boolean canRedo) {
        undoView.setOnClickListener(new UndoRedoClickListener(editText, 0));
        redoView.setOnClickListener(new UndoRedoClickListener(editText, 1));
        undoView.setEnabled(canUndo);
        redoView.setEnabled(canRedo);
        undoView.setAlpha(canUndo ? 1.0f : 0.4f);
        redoView.setAlpha(canRedo ? 1.0f : 0.4f);
    }
}
