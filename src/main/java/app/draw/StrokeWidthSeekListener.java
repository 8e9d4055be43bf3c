package app.draw;

import android.widget.SeekBar;

import com.dalmelin.notepad.home.draw.DrawActivity;
import com.dalmelin.notepad.home.draw.DrawView;

/**
 * Stroke width bar of the drawing screen: 0..100 maps onto the canvas's smallest to largest width,
 * for the brush and its preview.
 */
public final class StrokeWidthSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawActivity activity;

    public StrokeWidthSeekListener(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float width = DrawView.MIN_STROKE_WIDTH + (DrawView.MAX_STROKE_WIDTH - DrawView.MIN_STROKE_WIDTH) * progress / 100.0f;
        activity.drawView.setStrokeWidth(width);
        activity.strokePreview.setStrokeWidth(width);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
