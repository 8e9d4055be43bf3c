// Stands in for androidx.appcompat.widget.AppCompatEditText (AppCompat), renamed: an EditText whose
// input connection comes wrapped in InputConnectionBase.
package edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class EditTextBase extends EditText {

    public EditTextBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        return new InputConnectionBase(super.onCreateInputConnection(editorInfo), false);
    }
}
