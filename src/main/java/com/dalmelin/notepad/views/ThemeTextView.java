/*
 * A text view whose text is colored with the theme color once, at construction.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import theme.ThemeUtils;

public class ThemeTextView extends AppCompatTextView {
    public ThemeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setTextColor(ThemeUtils.getThemeColor(context));
    }
}
