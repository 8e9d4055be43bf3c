/*
 * A button whose text is colored with the theme color once, at construction.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import theme.ThemeUtils;

public class ThemeButton extends AppCompatButton {
    public ThemeButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTextColor(ThemeUtils.getThemeColor(context));
    }
}
