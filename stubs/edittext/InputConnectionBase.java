// Stands in for AppCompat's wrapping input connection (androidx.emoji2 EmojiInputConnection),
// renamed: passes every call to the editor's own connection.
package edittext;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class InputConnectionBase extends InputConnectionWrapper {

    public InputConnectionBase(InputConnection target, boolean mutable) {
        super(target, mutable);
    }
}
