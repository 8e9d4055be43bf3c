/*
 * Receives a choice from a selection list and stores it on a FontStyle held by reference. Mode 0
 * writes the chosen id to fontFamily, and any other mode writes it to fontPath. After either write
 * the activity redraws the given rows and labels through applyTextStyle, using the updated style
 * object.
 */
package app.setting;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.setting.SettingActivity;

import app.colorpicker.ColorSelectListener;
import app.colorpicker.FontStyle;

public final class FormatTextCallback implements ColorSelectListener
{
    /**
     * The same FontStyle instance the constructor received; writes land on it in place.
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
     * 0 targets fontFamily; any other value targets fontPath.
     */
    public final int mode;

    public FormatTextCallback(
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
    public final void onColorSelected(String selectionId)
    {
        FontStyle fontStyle = state;
        SettingActivity settingActivity = this.activity;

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
                settingActivity.getClass();
                // Only the family changes here; fontPath keeps its earlier value.
                fontStyle.fontFamily = selectionId;
                settingActivity.applyTextStyle(
                    fontStyle,
                    optionRowOne, optionRowTwo, optionRowThree,
                    valueLabelOne, valueLabelTwo, valueLabelThree,
                    optionRowFour
                );
                break;
            }
            default: {
                View optionRowOne = this.optionRowOne;
                View optionRowTwo = this.optionRowTwo;
                View optionRowThree = this.optionRowThree;
                TextView valueLabelOne = this.valueLabelOne;
                TextView valueLabelTwo = this.valueLabelTwo;
                TextView valueLabelThree = this.valueLabelThree;
                View optionRowFour = this.optionRowFour;

                int flags = SettingActivity.DEFAULT_FLAGS;
                settingActivity.getClass();
                // Any mode other than 0 writes here. fontFamily is left as it was.
                fontStyle.fontPath = selectionId;
                settingActivity.applyTextStyle(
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
