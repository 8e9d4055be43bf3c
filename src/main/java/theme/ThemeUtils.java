/*
 * Turns the colour saved in the theme_file preferences into an int and picks an activity style for
 * it. getThemeColor falls back to the R.color.su resource in night mode or when nothing usable is
 * saved, and applyThemeToActivity calls it and then matches the result against fixed colour values
 * to set the style. getDefaultThemeColor reads the same preference but ignores night mode and
 * falls back to the first palette entry.
 */
package theme;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import prefs.PrefsHelper;

/**
 * Reads the saved theme colour and applies the matching style to activities.
 */
public abstract class ThemeUtils {
    /**
     * Palette of sixteen colours parsed once when the class loads; getDefaultThemeColor uses entry
     * 0 as its fallback.
     */
    public final static int[] THEME_COLORS = new int[]{
        Color.parseColor("#25AA7C"),
        Color.parseColor("#118660"),
        Color.parseColor("#2DBE5F"),
        Color.parseColor("#0BE197"),
        Color.parseColor("#2196F3"),
        Color.parseColor("#03A9F4"),
        Color.parseColor("#FFC107"),
        Color.parseColor("#FF9800"),
        Color.parseColor("#F44336"),
        Color.parseColor("#E91E63"),
        Color.parseColor("#9C27B0"),
        Color.parseColor("#673AB7"),
        Color.parseColor("#FF99FF"),
        Color.parseColor("#795548"),
        Color.parseColor("#9E9E9E"),
        Color.parseColor("#010101")
    };

    public static int getThemeColor(Context context) {
        int themeColor;
        // The colour is expected as the decimal text of an int, so it is read back with
        // Integer.parseInt.
        String themeColorStr = PrefsHelper.getString("theme_file", "theme_color", "");
        // A saved value equal to the text of the resource colour is treated like no value, so the
        // resource colour is returned without parsing.
        if (!isNightMode(context) && !TextUtils.isEmpty(themeColorStr) && !themeColorStr.equals(String.valueOf(context.getResources().getColor(R.color.su)))) {
            try {
                // Text that is not a decimal int, such as "abc", throws here, is logged and falls
                // through to the resource colour.
                themeColor = Integer.parseInt(themeColorStr);
                return themeColor;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return context.getResources().getColor(R.color.su);
        }
        // Reached in night mode, for an empty preference or for one matching the resource colour.
        themeColor = context.getResources().getColor(R.color.su);
        return themeColor;
    }

    public static int getDefaultThemeColor() {
        String themeColorStr = PrefsHelper.getString("theme_file", "theme_color", "");
        // Starts at palette entry 0, which stays the result for an empty preference or one that
        // fails to parse.
        int defaultThemeColor = THEME_COLORS[0];
        if (!TextUtils.isEmpty(themeColorStr)) {
            try {
                defaultThemeColor = Integer.parseInt(themeColorStr);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return defaultThemeColor;
        }
        return defaultThemeColor;
    }

    // Checks the night bits of the UI mode.
    public static boolean isNightMode(Context context) {
        // "no" and "undefined" both count as day.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean applyThemeToActivity(Activity activity) {
        int themeColor = getThemeColor(activity);
        // Night mode or the resource colour means no custom style: the method returns false and
        // leaves the activity's theme unchanged.
        if (!isNightMode(activity) && themeColor != activity.getResources().getColor(R.color.su)) {
            // Each branch compares the int against one fixed colour and sets its matching style
            // before returning true; the order does not matter because the values differ.
            if (themeColor == Color.parseColor("#F44336")) {
                activity.setTheme(R.style.abg);
                return true;
            } else if (themeColor == Color.parseColor("#E91E63")) {
                activity.setTheme(R.style.abf);
                return true;
            } else if (themeColor == Color.parseColor("#9C27B0")) {
                activity.setTheme(R.style.abd);
                return true;
            } else if (themeColor == Color.parseColor("#673AB7")) {
                activity.setTheme(R.style.abb);
                return true;
            } else if (themeColor == Color.parseColor("#4B85DC")) {
                activity.setTheme(R.style.ab_);
                return true;
            } else if (themeColor == Color.parseColor("#2196F3")) {
                activity.setTheme(R.style.ab9);
                return true;
            } else if (themeColor == Color.parseColor("#03A9F4")) {
                activity.setTheme(R.style.ab6);
                return true;
            } else if (themeColor == Color.parseColor("#118660")) {
                activity.setTheme(R.style.ab8);
                return true;
            } else if (themeColor == Color.parseColor("#0BE197")) {
                activity.setTheme(R.style.ab7);
                return true;
            } else if (themeColor == Color.parseColor("#4CAF50")) {
                activity.setTheme(R.style.aba);
                return true;
            } else if (themeColor == Color.parseColor("#FFC107")) {
                activity.setTheme(R.style.abk);
                return true;
            } else if (themeColor == Color.parseColor("#FF9800")) {
                activity.setTheme(R.style.abi);
                return true;
            } else if (themeColor == Color.parseColor("#FF5722")) {
                activity.setTheme(R.style.abh);
                return true;
            } else if (themeColor == Color.parseColor("#795548")) {
                activity.setTheme(R.style.abc);
                return true;
            } else if (themeColor == Color.parseColor("#9E9E9E")) {
                activity.setTheme(R.style.abe);
                return true;
            } else if (themeColor == Color.parseColor("#010101")) {
                activity.setTheme(R.style.ab5);
                return true;
            } else if (themeColor == Color.parseColor("#FF99FF")) {
                activity.setTheme(R.style.abj);
                return true;
            } else {
                // Any other saved colour still returns true, though no style is set.
                return true;
            }
        } else {
            return false;
        }
    }
}
