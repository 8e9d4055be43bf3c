package app.draw;

import android.view.View;

import app.dispatch.TaskRunnable;

import com.dalmelin.notepad.home.draw.DrawActivity;

/**
 * Top bar of the drawing screen: 0 back and 1 close both leave (asking first when something is
 * drawn); 2 saves the picture to the screen's target uri on a worker thread.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final DrawActivity activity;
    public final int mode;

    public ToolbarClickListener(DrawActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 2:
                if (activity.drawView.isCanvasEmpty()) {
                    activity.finish();
                    return;
                }
                activity.progressBar.setVisibility(View.VISIBLE);
                new Thread(new TaskRunnable(16, activity, activity.drawView.getDrawingBitmap())).start();
                return;
            default:
                activity.handleBack();
        }
    }
}
