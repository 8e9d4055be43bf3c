package app.callback;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.dalmelin.notepad.home.draw.DrawActivity;

import app.colorpicker.ColorSelectListener;

/**
 * Colour picked in the drawing screen's pen palette (kind 2): the pen takes the colour and the
 * pen button's icon shows it.
 */
public final class AdapterCallback implements ColorSelectListener {
    public final int kind;
    public final DrawActivity activity;
    public final Drawable icon;

    public AdapterCallback(int kind, DrawActivity activity, Drawable icon) {
        this.kind = kind;
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public void onColorSelected(String color) {
        try {
            int value = Color.parseColor(color);
            this.activity.drawView.setBrushColor(value);
            this.icon.setTint(value);
            this.activity.clearButton.setImageDrawable(this.icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
