// Stands in for com.skydoves.colorpickerview.ColorPickerView (skydoves ColorPickerView): a plain
// colour area; tapping it picks a colour from a hue sweep across its width.
package com.skydoves.colorpickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.skydoves.colorpickerview.flag.FlagView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import listeners.PickerColorListener;
import picker.PickerActionMode;

public class ColorPickerView extends FrameLayout {
    public static int H;
    public AlphaSlideBar u;
    public BrightnessSlideBar v;
    /** The selector's point. */
    public Point o = new Point();
    public PickerColorListener listener;
    public PickerActionMode actionMode = PickerActionMode.ALWAYS;
    public FlagView flagView;
    private int color = Color.WHITE;
    private String preferenceName;

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlagView(FlagView flagView) {
        this.flagView = flagView;
    }

    public void setActionMode(PickerActionMode actionMode) {
        this.actionMode = actionMode;
    }

    public void setColorListener(PickerColorListener listener) {
        this.listener = listener;
    }

    public String getPreferenceName() {
        return this.preferenceName;
    }

    /**
     * This stub ignores the owner, unlike the library, which observes its lifecycle to save state.
     */
    public void setLifecycleOwner(Object lifecycleOwner) {
    }

    public int getColor() {
        return this.color;
    }

    public void setInitialColor(int color) {
        this.color = color;
        setBackgroundColor(color);
    }

    public void setInitialColorRes(int colorRes) {
        setInitialColor(getContext().getColor(colorRes));
    }

    /** Takes the colour and tells the listener. */
    public void c(int color, boolean fromUser) {
        this.color = color;
        setBackgroundColor(color);
        if (this.listener instanceof PickerColorListener.ColorListener) {
            ((PickerColorListener.ColorListener) this.listener).onColorSelected(color, fromUser);
        }
    }

    /** Moves the selector to the point. */
    public void e(Point point) {
        if (point != null) {
            this.o = new Point(point);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This stub picks only when the finger lifts and ignores actionMode. The hue follows the x
        // position at full saturation and brightness, so a tap at half the width gives hue 180,
        // pure cyan. The library instead reads the palette under the finger.
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            float hue = Math.max(0f, Math.min(359f, event.getX() / getWidth() * 360f));
            e(new Point((int) event.getX(), (int) event.getY()));
            c(Color.HSVToColor(new float[]{hue, 1f, 1f}), true);
        }
        return true;
    }
}
