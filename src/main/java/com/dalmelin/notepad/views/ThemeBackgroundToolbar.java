/*
 * A toolbar whose background color is set once, at construction: the color resource rw in night
 * mode, otherwise the theme color.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import theme.ThemeUtils;

public class ThemeBackgroundToolbar extends Toolbar {
    public ThemeBackgroundToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setBackgroundColor(ThemeUtils.isNightMode(context) ? getResources().getColor(com.dalmelin.notepad.easy.fast.note.pro.R.color.rw) : ThemeUtils.getThemeColor(context));
    }
}
