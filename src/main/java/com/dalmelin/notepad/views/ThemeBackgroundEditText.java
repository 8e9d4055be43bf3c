/*
 * An edit text whose background drawable is tinted on every set: with the color resource a9y in
 * night mode, otherwise with the theme color from ThemeUtils.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import theme.ThemeUtils;

import com.dalmelin.notepad.easy.fast.note.pro.R;

public class ThemeBackgroundEditText extends AppCompatEditText {
    public ThemeBackgroundEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public void setBackground(Drawable drawable) {
        if (drawable != null) {
            // mutate keeps the tint off other users of the same resource drawable; a null
            // background skips tinting and is still passed on.
            drawable = drawable.mutate();
            drawable.setTint(ThemeUtils.isNightMode(getContext()) ? getResources().getColor(R.color.a9y) : ThemeUtils.getThemeColor(getContext()));
        }
        super.setBackground(drawable);
    }
}
