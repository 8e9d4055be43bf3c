// Stands in for com.skydoves.colorpickerview.flag.FlagView (skydoves ColorPickerView): the bubble
// shown over the selector.
package com.skydoves.colorpickerview.flag;

import android.content.Context;
import android.widget.FrameLayout;

public class FlagView extends FrameLayout {
    public FlagView(Context context) {
        super(context);
    }
}
