/*
 * A multi-line text editor view that keeps the keyboard's enter key usable by clearing
 * IME_FLAG_NO_ENTER_ACTION. It then wraps the input connection built by the base class in an
 * EditInputConnection. The listener field is only stored here, for other code to read.
 */
package com.dalmelin.notepad.views.checkview.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import events.EditTextListener;

import edittext.EditInputConnection;
import edittext.EditTextBase;
import edittext.InputConnectionBase;

public class MultiLine extends EditTextBase {
    public EditTextListener editTextListener;

    public MultiLine(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Software layer on Android 8.0 / 8.1
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public void setEditTextEventListener(EditTextListener editTextListener2) {
        this.editTextListener = editTextListener2;
    }

    @Override // edittext.EditTextBase
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        int i = editorInfo.imeOptions;
        // Drop IME_FLAG_NO_ENTER_ACTION
        if ((i & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            // Only that one bit is cleared and all other options are kept.
            editorInfo.imeOptions = i & ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return new EditInputConnection(this, (InputConnectionBase) onCreateInputConnection);
    }
}
