package text;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalmelin.notepad.home.HomeActivity;

/**
 * Kind 1: the home search field; each change searches the notes for the typed text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final HomeActivity activity;
    public final int kind;

    public SearchTextWatcher(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        HomeActivity.postMessageEvent(s.toString());
    }
}
