package com.dalmelin.notepad.views;

import android.content.Context;
import android.util.AttributeSet;

import l.s_2;

import theme.ThemeUtils;

public class ThemeButton extends s_2 {
    public ThemeButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Set once at construction; night mode is not checked.
        setTextColor(ThemeUtils.getThemeColor(context));
    }
}
