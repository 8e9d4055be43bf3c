/*
 * An image view whose background, not its image, is tinted on every set: with the color resource
 * s3 in night mode, otherwise with the theme color from ThemeUtils.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import theme.ThemeUtils;

import com.dalmelin.notepad.easy.fast.note.pro.R;

public class ThemeBackgroundImageView extends AppCompatImageView {
    public ThemeBackgroundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public void setBackground(Drawable drawable) {
        if (drawable != null) {
            // mutate isolates this drawable's state so shared instances stay untinted; null is
            // passed on unchanged.
            drawable = drawable.mutate();
            drawable.setTint(ThemeUtils.isNightMode(getContext()) ? getResources().getColor(R.color.s3) : ThemeUtils.getThemeColor(getContext()));
        }
        super.setBackground(drawable);
    }
}
