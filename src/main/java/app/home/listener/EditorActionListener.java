/*
 * Handles the keyboard action key for two hosts. On the home screen, a search key event posts the
 * search field's text through HomeActivity.postMessageEvent. In the note detail screen, any action
 * moves focus to the last edit and is consumed.
 */
package app.home.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import app.base.BaseActivity;

import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final int action;
    public final BaseActivity host;

    public EditorActionListener(BaseActivity activity, int action) {
        this.action = action;
        this.host = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (action) {
            case 0:
                HomeActivity activity = (HomeActivity) this.host;
                activity.getClass();
                boolean keyCodeHandled = false;
                // Soft keyboard actions can arrive with a null event. Those return false, so only
                // a search key event posts the query and is reported as handled.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
                    HomeActivity.postMessageEvent(activity.searchEditText.getText().toString());
                    keyCodeHandled = true;
                }
                return keyCodeHandled;

            default:
                // Any action other than 0 expects a NoteDetailActivity host, and another host type
                // fails this cast.
                NoteDetailActivity detailActivity = (NoteDetailActivity) this.host;
                detailActivity.focusLastEdit();
                return true;
        }
    }

}
