/*
 * A constraint layout whose background color is set once, at construction: the color resource rs
 * in night mode, otherwise the theme color from ThemeUtils.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import theme.ThemeUtils;

import com.dalmelin.notepad.easy.fast.note.pro.R;

public class ThemeConstraintBackground extends ConstraintLayout {
    public ThemeConstraintBackground(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(ThemeUtils.isNightMode(context) ? getResources().getColor(R.color.rs) : ThemeUtils.getThemeColor(context));
    }
}
