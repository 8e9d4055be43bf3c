/*
 * Runs the activity's in-note search when an Enter or Search key is released on the view this
 * listener is attached to; other key events are left unhandled.
 */
package app.notedetail.listeners;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

/** Triggers searchText() when the user releases Enter / Search on the find-in-note EditText. */
public final class EnterKeyListener implements View.OnKeyListener {

    public final NoteDetailActivity activity;

    public EnterKeyListener(NoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override public final boolean onKey(View v, int keyCode, KeyEvent event) {
        Intent intent = NoteDetailActivity.lastIntent;
        activity.getClass();
        int action = event.getAction();
        boolean handled = true;
        // Only ACTION_UP triggers, so one press runs one search instead of one each for down and
        // up. Every other event, including the ACTION_DOWN of Enter, returns false and goes to the
        // view's default handling.
        if (action == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.searchText();
        } else {
            handled = false;
        }
        return handled;
    }
}
