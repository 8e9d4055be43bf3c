/*
 * Records edits to an EditText as a doubly linked list of EditRecords that starts from a fixed
 * empty base record. beforeTextChanged runs before each change and captures the range to be
 * written plus the text about to be replaced, unless recording is off or the watcher is applying
 * an undo. undo writes the saved text back and keeps what it replaced, so applying the same record
 * again reverses it. After each recorded edit, updateButtons tells the owner's listener whether
 * undo and redo are possible.
 */
package app.undo;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import adapter.AdapterCallback;

import com.dalmelin.notepad.home.notedetail.view.UndoRedoEditText;

import editor.Callback;

import java.util.Objects;

public final class UndoWatcher implements TextWatcher {
    /**
     * True while undo edits the text, so that edit is not recorded as a new step.
     */
    public boolean applying;
    public final EditText editText;
    public EditRecord current;
    /**
     * Fixed empty head of the list; current equal to base counts as nothing to undo.
     */
    public final EditRecord base;
    /**
     * Off until set; no edit is recorded while false.
     */
    public boolean enabled = false;
    public final Callback owner;

    public UndoWatcher(EditText editText, Callback callback) {
        base = new EditRecord(0, 0, "");
        this.editText = editText;
        owner = callback;
    }

    // Swaps the current record's text with the editor's text in its range.
    public void undo() {
        applying = true;
        try {
            Editable editable = editText.getText();
            EditRecord editRecord = current;
            if (editRecord != null) {
                CharSequence text = editable.subSequence(editRecord.start, editRecord.end);
                Objects.toString(text);
                int start = editRecord.start;
                int end = editRecord.end;
                Objects.toString(editRecord.text);
                editable.replace(editRecord.start, editRecord.end, editRecord.text);
                // The record now covers the text just inserted and holds the text it replaced:
                // with start 5 and saved text "abc", end becomes 8.
                editRecord.end = editRecord.start + editRecord.text.length();
                editRecord.text = text;
                Selection.setSelection(editable, editRecord.end);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // Reached even after a caught exception, so a failed undo never leaves recording blocked.
        applying = false;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        boolean isDeletion = false;
        Objects.toString(charSequence);
        if (!enabled) {
            return;
        }
        if (!applying) {
            // The range covers the after chars that will be written, and the text holds the count
            // chars being replaced. Typing x at 10 gives (10, 11, ""), and undo removes it;
            // deleting "ab" at 4 gives (4, 4, "ab"), and undo puts it back.
            EditRecord editRecord = new EditRecord(start, after + start, charSequence.subSequence(start, start + count));
            if (current != null && current != base) {
                // Edits at the same start of the same kind, deletion or not, merge by extending
                // end; a deletion that reaches past the record's range also adds the text it
                // removed there to the record's text. A change of kind starts a new record.
                if (current.start == start) {
                    boolean fromDeletion = current.fromDeletion;
                    if (after < count) {
                        if (!fromDeletion) {
                            current.next = editRecord;
                            editRecord.prev = current;
                            current = editRecord;
                            editRecord.fromDeletion = true;
                        } else {
                            // Example: forward-deleting "a" and then "b" at position 4 keeps end
                            // at 4 and grows the text to "ab", so a single undo restores both.
                            if (start + count > current.end) {
                                current.text = TextUtils.concat(current.text, charSequence.subSequence(current.end, start + count));
                            }
                            current.end = editRecord.end;
                        }
                    } else if (fromDeletion) {
                        current.next = editRecord;
                        editRecord.prev = current;
                        current = editRecord;
                        // isDeletion is still false here, so the new record counts as an
                        // insertion.
                        editRecord.fromDeletion = isDeletion;
                    } else {
                        current.end = editRecord.end;
                    }
                } else {
                    // Linking sets current.next, which drops any records that came after current.
                    current.next = editRecord;
                    editRecord.prev = current;
                    current = editRecord;
                    if (after < count) {
                        isDeletion = true;
                    }
                    editRecord.fromDeletion = isDeletion;
                }
            } else {
                // The first record hangs directly off base, and later records chain from it.
                current = editRecord;
                base.next = editRecord;
                editRecord.prev = base;
            }
            this.updateButtons();
        }
    }

    public void updateButtons() {
        Callback callback = owner;
        if (callback != null) {
            UndoRedoEditText undoRedoEditText = (UndoRedoEditText) callback.editText;
            EditorStateHolder undoRedoListener = undoRedoEditText.undoRedoListener;
            if (undoRedoListener != null) {
                UndoWatcher undoWatcher = undoRedoEditText.undoRedoWatcher;
                EditRecord record = undoWatcher.current;
                boolean canRedo = false;
                boolean canUndo;
                // Reads the watcher attached to the owner's editor. Undo is possible when that
                // watcher's current record is neither null nor base, and redo when the record has
                // a next one.
                if (record != null && record != undoWatcher.base) {
                    canUndo = true;
                } else {
                    canUndo = false;
                }
                if (record != null && record.next != null) {
                    canRedo = true;
                }
                ((AdapterCallback) undoRedoListener).setUndoRedoState(canUndo, canRedo);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
