/*
 * Click listener that checks its radio button; every index, 0 through any other value, takes the
 * same setChecked(true) path, so a click on the view it is attached to selects the button.
 */
package app.notedetail.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class RadioCheckListener implements View.OnClickListener
{
    public final int index;
    public final RadioButton radio;

    public RadioCheckListener(RadioButton radioButton, int i)
    {
        this.index = i;
        this.radio = radioButton;
    }

    @Override
    public final void onClick(View view)
    {
        int i = this.index;
        CompoundButton compoundButton = this.radio;
        switch (i) {
            case 0:
                // Checking an already checked button leaves it checked; nothing here unchecks it.
                compoundButton.setChecked(true);
                break;
            case 1:
                compoundButton.setChecked(true);
                break;
            case 2:
                compoundButton.setChecked(true);
                break;
            default:
                compoundButton.setChecked(true);
                break;
        }
    }
}
