/*
 * Deferred action on an EditText: kind 0 requests focus for it, and any other kind opens the soft
 * keyboard for it through ConfigTasks.showKeyboard. Because it is a Runnable, a caller can post it
 * to run later instead of acting at once.
 */
package app.ui;

import android.content.Intent;
import android.widget.EditText;

import app.config.ConfigTasks;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class FocusRunnable implements Runnable {
    public final EditText editText;
    public final int kind;

    public FocusRunnable(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        EditText editText = this.editText;
        switch (kind) {
            case 0:
                editText.requestFocus();
                return;
            default:
                Intent intent = NoteDetailActivity.lastIntent;
                ConfigTasks.showKeyboard(editText);
                return;
        }
    }
}
