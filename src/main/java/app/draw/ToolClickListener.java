/*
 * Handles taps on two drawing tools by mode. Mode 0 flips the eraser on the canvas based on the
 * tools view's selected state. Any other mode turns off the eraser and clears the button states,
 * then opens or closes the background palette, and a colour picked there recolours both the canvas
 * and its frame.
 */
package app.draw;

import android.graphics.Color;
import android.view.View;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.draw.DrawActivity;

/**
 * Tool buttons of the drawing screen. Mode 0 is the eraser, which turns on and off; mode 1 opens
 * or closes the background colour palette. Each one deselects the other tools.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final View tools;
    public final int mode;

    public ToolClickListener(DrawActivity activity, View tools, int mode) {
        this.activity = activity;
        this.tools = tools;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        DrawActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // The new eraser state is the opposite of the view's current selection, so the
                // view itself remembers whether the eraser is on.
                boolean eraser = !tools.isSelected();
                tools.setSelected(eraser);
                activity.drawView.setEraser(eraser);
                activity.hidePalette();
                return;
            }
            default: {
                activity.drawView.setEraser(false);
                tools.setSelected(false);
                activity.clearButton.setSelected(false);
                // A selected palette button means the palette is open, so this tap only closes it.
                if (activity.paletteButton.isSelected()) {
                    activity.hidePalette();
                    return;
                }
                activity.paletteButton.setSelected(true);
                activity.showPalette(activity.getColor(R.color.rw), activity.drawView.getCustomBackgroundColor(), activity.getColor(R.color.uy), color -> {
                    try {
                        // An unparsable colour string throws here and is swallowed, leaving both
                        // backgrounds unchanged; a string such as "#FF0000" gives 0xFFFF0000 to
                        // both.
                        int value = Color.parseColor(color);
                        activity.drawView.setCustomBackgroundColor(value);
                        activity.canvasFrame.setBackgroundColor(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }
}
