/*
 * Applies a font style chosen in a settings dialog as the default. A click closes the dialog and
 * updates the activity's status icon. It logs one analytics event for each style property that is
 * set, then stores the style in the font_style preferences.
 */
package app.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.dalmelin.notepad.setting.SettingActivity;

import app.colorpicker.FontStyle;

import analytics.AnalyticsLogger;

import app.dialog.ThemedDialog;

public final class DefaultFontStyleClickListener
    implements View.OnClickListener
{
    public final SettingActivity activity;
    public final Dialog dialog;
    public final FontStyle fontStyle;
    public final ImageView imageView;

    public DefaultFontStyleClickListener(SettingActivity settingactivity, ThemedDialog themeddialog, FontStyle fontstyle, ImageView imageview)
    {
        activity = settingactivity;
        dialog = themeddialog;
        fontStyle = fontstyle;
        imageView = imageview;
    }

    @Override
    public final void onClick(View view)
    {
        // The dialog is dismissed before the icon update, so the chosen style is applied even
        // though the dialog is already gone.
        dialog.dismiss();
        activity.updateStatusIcon(fontStyle, imageView);
        if (fontStyle.bold)
        {
            AnalyticsLogger.logEvent("DefaultFontStyleBoldSet");
        }
        if (fontStyle.italic)
        {
            AnalyticsLogger.logEvent("DefaultFontStyleItalicSet");
        }
        if (fontStyle.underline)
        {
            AnalyticsLogger.logEvent("DefaultFontStyleUnderlineSet");
        }
        // A text size other than 16 counts as a changed size; a size of exactly 16 logs no size
        // event.
        if (fontStyle.textSize != 16)
        {
            AnalyticsLogger.logEvent("DefaultFontStyleTextSizeSet");
        }
        if (fontStyle.hasFontFamily())
        {
            AnalyticsLogger.logEvent("DefaultFontStyleForegroundSet");
        }
        if (fontStyle.hasTypeface())
        {
            AnalyticsLogger.logEvent("DefaultFontStyleBackgroundSet");
        }
        if (fontStyle.isStyled())
        {
            AnalyticsLogger.logEvent("DefaultFontStyleSet");
        }
        SharedPreferences sharedpreferences = activity.getSharedPreferences("font_style", Context.MODE_PRIVATE);
        // An unstyled choice stores an empty string rather than a serialized style, so
        // set_default_style is cleared instead of keeping the previous value.
        String style;
        if (fontStyle.isStyled())
        {
            style = fontStyle.serialize();
        } else
        {
            style = "";
        }
        // apply() writes the preference asynchronously and does not report failures.
        sharedpreferences.edit().putString("set_default_style", style).apply();
    }
}
