/*
 * Keeps undo/redo tied to whichever editor has focus. NoteDetailActivity holds a single
 * focusedEditText that all editors share. On any change, the recorded editor's watcher is switched
 * off and its buttons are cleared. On gain, this editor becomes focusedEditText, its watcher is
 * turned on, and the buttons show its history. On loss, the activity is notified and
 * focusedEditText is cleared.
 */
package app.notedetail.listeners;

import android.view.View;

import adapter.AdapterCallback;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;
import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;
import app.undo.EditRecord;
import app.undo.EditorStateHolder;
import app.undo.UndoWatcher;

public final class EditorFocusChangeListener implements View.OnFocusChangeListener {
    public final NoteDetailActivity activity;
    public final UndoRedoEditText editText;

    public EditorFocusChangeListener(NoteDetailActivity noteDetailActivity, UndoRedoEditText undoRedoEditText) {
        this.activity = noteDetailActivity;
        this.editText = undoRedoEditText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        NoteDetailActivity noteDetailActivity = this.activity;
        // Detach undo/redo from the previously focused editor
        UndoRedoEditText previous = noteDetailActivity.focusedEditText;
        // The previous editor can be this same one; when it regains focus its watcher is switched
        // off here and on again below.
        if (previous != null) {
            previous.undoRedoWatcher.enabled = false;
            EditorStateHolder holder = previous.undoRedoListener;
            if (holder != null) {
                ((AdapterCallback) holder).setUndoRedoState(false, false);
            }
        }
        if (z) {
            UndoRedoEditText focused = this.editText;
            noteDetailActivity.focusedEditText = focused;
            UndoWatcher undoWatcher = focused.undoRedoWatcher;
            undoWatcher.enabled = true;
            EditorStateHolder holder = focused.undoRedoListener;
            if (holder != null) {
                EditRecord current = undoWatcher.current;
                // Undo is offered once current has moved away from the base record, so a watcher
                // whose current is still base shows undo off. Redo is offered only when a record
                // follows current.
                boolean canUndo = current != null && current != undoWatcher.base;
                boolean canRedo = current != null && current.next != null;
                ((AdapterCallback) holder).setUndoRedoState(canUndo, canRedo);
            }
        } else {
            // The activity is notified while focusedEditText still holds its old value; it is
            // cleared only afterwards.
            noteDetailActivity.onEditTextFocusLost();
            noteDetailActivity.focusedEditText = null;
        }
    }
}
