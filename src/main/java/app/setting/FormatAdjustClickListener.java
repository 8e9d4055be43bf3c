/*
 * Handles taps on the text-format controls of the settings screen. Each mode changes one property
 * of a FontStyle in place and then asks the activity to redraw, passing it the rows and labels
 * given at construction. Modes 0 to 2 flip bold, italic and underline. Mode 3 raises the size by
 * 2, and any other mode lowers it by 2, each within a fixed bound. Every branch passes
 * applyTextStyle the same seven views in the same order, so only the style change differs between
 * modes.
 */
package app.setting;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.setting.SettingActivity;

import app.colorpicker.FontStyle;

public final class FormatAdjustClickListener implements View.OnClickListener
{
    /**
     * Changed in place, not copied, so any other code holding this FontStyle sees each change
     * without needing a callback.
     */
    public final FontStyle state;
    public final View optionRowOne;
    public final View optionRowTwo;
    public final View optionRowThree;
    public final TextView valueLabelOne;
    public final TextView valueLabelTwo;
    public final TextView valueLabelThree;
    public final SettingActivity activity;
    public final View optionRowFour;
    /**
     * 0 bold, 1 italic, 2 underline, 3 larger, any other value smaller. It is final, so each
     * instance always performs the same adjustment.
     */
    public final int mode;

    public FormatAdjustClickListener(
        SettingActivity activity, FontStyle state,
        View optionRowOne, View optionRowTwo, View optionRowThree,
        TextView valueLabelOne, TextView valueLabelTwo, TextView valueLabelThree,
        View optionRowFour, int mode
    )
    {
        this.mode = mode;
        this.activity = activity;
        this.state = state;
        this.optionRowOne = optionRowOne;
        this.optionRowTwo = optionRowTwo;
        this.optionRowThree = optionRowThree;
        this.valueLabelOne = valueLabelOne;
        this.valueLabelTwo = valueLabelTwo;
        this.valueLabelThree = valueLabelThree;
        this.optionRowFour = optionRowFour;
    }

    @Override
    public final void onClick(View view)
    {
        // The fields are read into locals once per tap. The style is always changed before
        // applyTextStyle is called, so the redraw sees the new value.
        FontStyle fontStyle = state;
        SettingActivity activity = this.activity;

        switch (mode) {
            case 0: {
                View optionRowOne = this.optionRowOne;
                View optionRowTwo = this.optionRowTwo;
                View optionRowThree = this.optionRowThree;
                TextView valueLabelOne = this.valueLabelOne;
                TextView valueLabelTwo = this.valueLabelTwo;
                TextView valueLabelThree = this.valueLabelThree;
                View optionRowFour = this.optionRowFour;

                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                // A toggle: two taps bring back the original value.
                fontStyle.bold = !fontStyle.bold;
                activity.applyTextStyle(
                    fontStyle,
                    optionRowOne, optionRowTwo, optionRowThree,
                    valueLabelOne, valueLabelTwo, valueLabelThree,
                    optionRowFour
                );
                break;
            }
            case 1: {
                View optionRowOne = this.optionRowOne;
                View optionRowTwo = this.optionRowTwo;
                View optionRowThree = this.optionRowThree;
                TextView valueLabelOne = this.valueLabelOne;
                TextView valueLabelTwo = this.valueLabelTwo;
                TextView valueLabelThree = this.valueLabelThree;
                View optionRowFour = this.optionRowFour;

                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                // Same toggle pattern as bold, applied to italic.
                fontStyle.italic = !fontStyle.italic;
                activity.applyTextStyle(
                    fontStyle,
                    optionRowOne, optionRowTwo, optionRowThree,
                    valueLabelOne, valueLabelTwo, valueLabelThree,
                    optionRowFour
                );
                break;
            }
            case 2: {
                View optionRowOne = this.optionRowOne;
                View optionRowTwo = this.optionRowTwo;
                View optionRowThree = this.optionRowThree;
                TextView valueLabelOne = this.valueLabelOne;
                TextView valueLabelTwo = this.valueLabelTwo;
                TextView valueLabelThree = this.valueLabelThree;
                View optionRowFour = this.optionRowFour;

                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                // Same toggle pattern, applied to underline.
                fontStyle.underline = !fontStyle.underline;
                activity.applyTextStyle(
                    fontStyle,
                    optionRowOne, optionRowTwo, optionRowThree,
                    valueLabelOne, valueLabelTwo, valueLabelThree,
                    optionRowFour
                );
                break;
            }
            case 3: {
                View optionRowOne = this.optionRowOne;
                View optionRowTwo = this.optionRowTwo;
                View optionRowThree = this.optionRowThree;
                TextView valueLabelOne = this.valueLabelOne;
                TextView valueLabelTwo = this.valueLabelTwo;
                TextView valueLabelThree = this.valueLabelThree;
                View optionRowFour = this.optionRowFour;

                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                int size = fontStyle.textSize;
                // The size grows only while it is below 42. From the reset size of 16, thirteen
                // taps reach 42 (16, 18, … 42), and further taps leave it there.
                fontStyle.textSize = size < 42 ? size + 2 : size;

                // This runs even when the size was already at its bound and did not change, so the
                // views are redrawn with the same values.
                activity.applyTextStyle(
                    fontStyle,
                    optionRowOne, optionRowTwo, optionRowThree,
                    valueLabelOne, valueLabelTwo, valueLabelThree,
                    optionRowFour
                );
                break;
            }
            // Any mode other than 0 to 3 arrives here and shrinks the text.
            default: {
                View optionRowOne = this.optionRowOne;
                View optionRowTwo = this.optionRowTwo;
                View optionRowThree = this.optionRowThree;
                TextView valueLabelOne = this.valueLabelOne;
                TextView valueLabelTwo = this.valueLabelTwo;
                TextView valueLabelThree = this.valueLabelThree;
                View optionRowFour = this.optionRowFour;

                int flags = SettingActivity.DEFAULT_FLAGS;
                activity.getClass();
                int size = fontStyle.textSize;
                // The size shrinks only while it is above 12: 16 becomes 14, then 12 after two
                // taps, and then it stays at 12.
                fontStyle.textSize = size > 12 ? size - 2 : size;

                activity.applyTextStyle(
                    fontStyle,
                    optionRowOne, optionRowTwo, optionRowThree,
                    valueLabelOne, valueLabelTwo, valueLabelThree,
                    optionRowFour
                );
                break;
            }
        }
    }
}
