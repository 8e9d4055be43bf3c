/*
 * A button whose background drawable is tinted whenever it is set: with the color resource s3 in
 * night mode, otherwise with the theme color from ThemeUtils.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import theme.ThemeUtils;

import com.dalmelin.notepad.easy.fast.note.pro.R;

public class ThemeBackgroundButton extends AppCompatButton {
    public ThemeBackgroundButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public void setBackground(Drawable drawable) {
        if (drawable != null) {
            // mutate gives this drawable its own state so the tint does not reach other views
            // sharing the resource; a null background passes through untinted.
            drawable = drawable.mutate();
            drawable.setTint(ThemeUtils.isNightMode(getContext()) ? getResources().getColor(R.color.s3) : ThemeUtils.getThemeColor(getContext()));
        }
        super.setBackground(drawable);
    }
}
