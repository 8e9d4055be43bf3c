/*
 * A constraint layout that, once at construction, paints the host activity's window with the color
 * resource uu and picks its own background color. It records every background color set on it so
 * callers can read the value back.
 */
package com.dalmelin.notepad.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import theme.ThemeUtils;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import prefs.PrefsHelper;

public class ThemeChangeAlphaConstraint extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;

    public int configBackgroundColor;

    public ThemeChangeAlphaConstraint(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyBackground(context);
    }

    /**
     * With the preference background_change_with_theme in theme_file on and night mode off, the
     * layout gets the theme color at low alpha, e.g. 0xFF2196F3 becomes 0x192196F3; otherwise it
     * uses uu.
     */
    public final void applyBackground(Context context) {
        int color;
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setBackgroundDrawableResource(R.color.uu);
        }
        int themeColor = ThemeUtils.getThemeColor(context);
        getContext();
        if (PrefsHelper.getBoolean("theme_file", "background_change_with_theme", false) && !ThemeUtils.isNightMode(getContext())) {
            // Theme color with a low alpha (0x19) as a light tint
            color = Color.blue(themeColor) | (Color.red(themeColor) << 16) | 0x19000000 | (Color.green(themeColor) << 8);
        } else {
            color = getResources().getColor(R.color.uu);
        }
        setBackgroundColor(color);
    }

    public int getConfigBackgroundColor() {
        return this.configBackgroundColor;
    }

    @Override // android.view.View
    public void setBackgroundColor(int color) {
        // Recorded before the call to super, so getConfigBackgroundColor also returns colors set
        // by applyBackground or by other callers.
        this.configBackgroundColor = color;
        super.setBackgroundColor(color);
    }
}
