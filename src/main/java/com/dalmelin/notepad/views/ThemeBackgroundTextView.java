/*
 * A text view whose background drawable is always tinted with the theme color from ThemeUtils when
 * set; unlike the other background views, it has no night-mode case.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import theme.ThemeUtils;

public class ThemeBackgroundTextView extends AppCompatTextView {
    public ThemeBackgroundTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public void setBackground(Drawable drawable) {
        if (drawable != null) {
            // mutate stops the tint from spreading to other views that share the drawable; a null
            // background is not tinted.
            drawable = drawable.mutate();
            drawable.setTint(ThemeUtils.getThemeColor(getContext()));
        }
        super.setBackground(drawable);
    }
}
