/*
 * Restores a FontStyle to fixed defaults when tapped: no bold, italic or underline, size 16, and
 * the same "###" marker for both font family and font path. It then has the activity redraw the
 * given rows and labels, and tells two adapters to select the reset values. It writes into the
 * FontStyle it was built with, so the reset is visible to every holder of that instance.
 */
package app.setting;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.setting.SettingActivity;

import app.colorpicker.ColorAdapter;
import app.colorpicker.FontStyle;

public final class ResetFormatClickListener implements View.OnClickListener
{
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
     * Receives the reset fontFamily so that its selection matches the style; secondarySink
     * receives fontPath.
     */
    public final ColorAdapter primarySink;
    public final ColorAdapter secondarySink;

    public ResetFormatClickListener(
        SettingActivity activity, FontStyle state,
        View optionRowOne, View optionRowTwo, View optionRowThree,
        TextView valueLabelOne, TextView valueLabelTwo, TextView valueLabelThree,
        View optionRowFour, ColorAdapter primarySink, ColorAdapter secondarySink
    )
    {
        this.activity = activity;
        this.state = state;
        this.optionRowOne = optionRowOne;
        this.optionRowTwo = optionRowTwo;
        this.optionRowThree = optionRowThree;
        this.valueLabelOne = valueLabelOne;
        this.valueLabelTwo = valueLabelTwo;
        this.valueLabelThree = valueLabelThree;
        this.optionRowFour = optionRowFour;
        this.primarySink = primarySink;
        this.secondarySink = secondarySink;
    }

    @Override
    public final void onClick(View view)
    {
        View optionRowOne = this.optionRowOne;
        View optionRowTwo = this.optionRowTwo;
        View optionRowThree = this.optionRowThree;
        TextView valueLabelOne = this.valueLabelOne;
        TextView valueLabelTwo = this.valueLabelTwo;
        TextView valueLabelThree = this.valueLabelThree;
        View optionRowFour = this.optionRowFour;

        int flags = SettingActivity.DEFAULT_FLAGS;
        activity.getClass();

        state.underline = false;
        state.italic = false;
        state.bold = false;
        // 16 lies inside the 12 to 42 range that the size buttons step through, and on their even
        // grid.
        state.textSize = 16;
        state.fontFamily = "###";
        state.fontPath = "###";

        // The redraw uses the same seven views, in the same order, as the format listeners.
        activity.applyTextStyle(
            state,
            optionRowOne, optionRowTwo, optionRowThree,
            valueLabelOne, valueLabelTwo, valueLabelThree,
            optionRowFour
        );

        // The adapters are updated after the redraw and read the values back from state, so they
        // get exactly what was just written.
        String selectionId = state.fontFamily;
        primarySink.setSelectedColor(selectionId);

        String secondActionId = state.fontPath;
        secondarySink.setSelectedColor(secondActionId);
    }
}
