package app.style;

import android.content.Context;

import app.colorpicker.FontStyle;

/**
 * Reads the default font style that the settings screen stores in "font_style" under
 * set_default_style; nothing stored gives the plain default style.
 */
public final class FontStyleLoader {
    private FontStyleLoader() {
    }

    public static FontStyle load(Context context) {
        return FontStyle.parse(context.getSharedPreferences("font_style", Context.MODE_PRIVATE).getString("set_default_style", ""));
    }
}
