// Stands in for com.skydoves.colorpickerview.sliders.BrightnessSlideBar (skydoves ColorPickerView): a plain
// slider view linked to its picker.
package com.skydoves.colorpickerview.sliders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.skydoves.colorpickerview.ColorPickerView;

public class BrightnessSlideBar extends View {
    public ColorPickerView m;
    private String preferenceName;

    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws for the linked picker's colour. */
    public void d() {
        invalidate();
    }

    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
    }
}
