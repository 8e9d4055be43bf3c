/*
 * An EditText base that keeps some framework failures from crashing the app: drawing, context menu
 * actions and action mode starts catch exceptions and log them. On one manufacturer's devices
 * running API 30 or 31, autofill gets the text capped at 1000 chars.
 */
package app.undo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.autofill.AutofillValue;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalmelin.notepad.easy.fast.note.pro.R;

public abstract class SafeEditText extends AppCompatEditText {

    @Override
    @SuppressLint("NewApi")
    public AutofillValue getAutofillValue() {
        String manufacturer = Build.MANUFACTURER;

        if (!TextUtils.isEmpty(manufacturer) && manufacturer.equals("samsung")) {
            int sdkVersion = Build.VERSION.SDK_INT;

            if (sdkVersion == Build.VERSION_CODES.S || sdkVersion == Build.VERSION_CODES.R) {

                // A null text, a view that is not a text editor, or a disabled view gives no
                // autofill value at all.
                if (getText() != null && onCheckIsTextEditor() && isEnabled()) {
                    CharSequence value = getText();
                    // The cut is at 1000 chars, or at 999 when chars 999 and 1000 form a surrogate
                    // pair, so a character is never split; a 1500-char text with an emoji at 999
                    // yields 999 chars.
                    if (!TextUtils.isEmpty(value) && value.length() > 1000) {
                        value = value.subSequence(0, Character.isHighSurrogate(value.charAt(999)) &&
                                Character.isLowSurrogate(value.charAt(1000)) ? 999 : 1000);
                    }
                    return AutofillValue.forText(value);
                } else {
                    return null;
                }
            }
        }

        return super.getAutofillValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        try {
            return super.onTextContextMenuItem(id);
        } catch (Exception e) {
            e.printStackTrace();
            // After the toast, false reports the menu item as not handled.
            Toast.makeText(getContext().getApplicationContext(), R.string.rs, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    @Override
    public final ActionMode startActionMode(ActionMode.Callback callback, int mode) {
        try {
            return super.startActionMode(callback, mode);
        } catch (Exception e) {
            e.printStackTrace();
            // Null tells the caller that no action mode started.
            return null;
        }
    }

    public SafeEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
