/*
 * Text watcher for the note editor with two behaviors chosen by mode: mode 0 restarts in-text
 * search on any edit, other modes schedule an autosave once an edit is complete.
 */
package app.notedetail.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class EditorTextWatcher implements TextWatcher {
    public final NoteDetailActivity activity;
    public final int mode;

    public EditorTextWatcher(NoteDetailActivity noteDetailActivity, int i)
    {
        this.mode = i;
        this.activity = noteDetailActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
    {
        switch (this.mode) {
            case 0:
                NoteDetailActivity noteDetailActivity = this.activity;
                // Clearing the last match and the offset makes the next search start from the
                // beginning, since earlier match positions may no longer fit the changed text.
                noteDetailActivity.lastMatchIndex = -1;
                noteDetailActivity.searchOffset = 0;
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        switch (this.mode) {
            case 0:
                return;
            default:
                this.activity.scheduleAutoSave();
        }
    }
}
