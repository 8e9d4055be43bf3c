package edittext;

import android.view.inputmethod.InputConnectionWrapper;

import com.dalmelin.notepad.views.checkview.view.MultiLine;

/**
 * Input connection of a checklist row: the row's editor connection, kept with its row.
 */
public final class EditInputConnection extends InputConnectionWrapper {
    public final MultiLine view;

    public EditInputConnection(MultiLine view, InputConnectionBase base) {
        super(base, true);
        this.view = view;
    }
}
