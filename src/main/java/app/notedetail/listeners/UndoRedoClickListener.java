/*
 * Undo (mode 0) and redo (any other mode) buttons for an UndoRedoEditText. Both work on the
 * editor's UndoWatcher, moving its current pointer along the EditRecords linked by prev and next.
 * Each then calls updateButtons to refresh the button states.
 */
package app.notedetail.listeners;

import android.view.View;

import analytics.AnalyticsLogger;
import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;
import app.undo.EditRecord;
import app.undo.UndoWatcher;

public final class UndoRedoClickListener implements View.OnClickListener {
    public final int mode;
    public final UndoRedoEditText editText;

    public UndoRedoClickListener(UndoRedoEditText undoRedoEditText, int i) {
        this.mode = i;
        this.editText = undoRedoEditText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AnalyticsLogger.logEvent("UndoClicked");
                UndoWatcher undoWatcher = this.editText.undoRedoWatcher;
                // Undo calls undo() before current moves back to prev, while redo moves current to
                // next first and then calls undo(). Changing either order changes which record
                // undo() sees.
                undoWatcher.undo();
                EditRecord current = undoWatcher.current;
                if (current != null) {
                    EditRecord previous = current.prev;
                    // At the first record prev is null, so current stays where it is.
                    if (previous != null) {
                        undoWatcher.current = previous;
                    }
                }
                undoWatcher.updateButtons();
                return;
            }
            default: {
                AnalyticsLogger.logEvent("RedoClicked");
                UndoWatcher undoWatcher = this.editText.undoRedoWatcher;
                EditRecord current = undoWatcher.current;
                if (current != null) {
                    EditRecord next = current.next;
                    // At the newest record next is null, so current does not move, but undo() is
                    // still called below.
                    if (next != null) {
                        undoWatcher.current = next;
                    }
                }
                undoWatcher.undo();
                undoWatcher.updateButtons();
                return;
            }
        }
    }
}
