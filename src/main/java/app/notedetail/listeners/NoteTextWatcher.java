/*
 * Re-applies style spans to the range just typed in a note editor: onTextChanged records the range
 * and afterTextChanged styles it, relying on TextWatcher calling them in that order.
 */
package app.notedetail.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class NoteTextWatcher implements TextWatcher {
    public final NoteDetailActivity activity;
    public int start;
    public int end;
    public final int mode;

    public NoteTextWatcher(NoteDetailActivity noteDetailActivity, int i)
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
        this.start = i;
        // end covers only inserted text: typing 3 characters at index 10 gives start 10, end 13; a
        // pure deletion gives start equal to end.
        this.end = i + i3;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        switch (this.mode) {
            case 0:
                // Mode 0 skips styling when the note is marked favorite and otherwise passes true;
                // other modes style with false.
                if (!this.activity.note.getFavorite()) {
                    this.activity.applyStyleSpans(editable, this.start, this.end, true);
                    return;
                }
                return;
            default:
                int start = this.start;
                int end = this.end;
                this.activity.applyStyleSpans(editable, start, end, false);
                return;
        }
    }
}
