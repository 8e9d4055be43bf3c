/*
 * Touch listener that turns a short tap on the scroll view's empty area into focusing the last
 * editor. ACTION_DOWN stores the press point, and ACTION_UP compares the release point with it and
 * with the content bounds. It returns false for every event, so scrolling and child touches work
 * as usual.
 */
package app.notedetail.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import display.DisplayUtils;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class TapDetector implements View.OnTouchListener {
    public final NoteDetailActivity activity;
    public int downX;
    public int downY;

    public TapDetector(NoteDetailActivity noteDetailActivity)
    {
        this.activity = noteDetailActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        NoteDetailActivity activity;
        MotionEvent e = motionEvent;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = (int)e.getX();
                this.downY = (int)e.getY();
                return false;
            case MotionEvent.ACTION_UP:
                activity = this.activity;
                activity.getClass();
                ScrollView scrollView = activity.scrollView;
                int x = (int)e.getX();
                int y = (int)e.getY();
                if (scrollView.getChildCount() > 0) {
                    int scrollY = scrollView.getScrollY();
                    View child = scrollView.getChildAt(0);
                    // Releases inside the first child's on-screen rectangle, with its top and
                    // bottom shifted by the scroll offset, are left to the content.
                    if ((y >= child.getTop() - scrollY && y < (child.getBottom() - scrollY)) && (x >= child.getLeft() && x < child.getRight())) {
                        return false;
                    }
                }
                // A tap moves at most 6 dp on each axis; if 6 dp is 12 px, down at (100, 500) and
                // up at (108, 505) counts, while up at (115, 505) does not.
                if (Math.abs(e.getX() - (float) this.downX) <= DisplayUtils.dpToPx(activity, 6.0F) && Math.abs(e.getY() - (float) this.downY) <= DisplayUtils.dpToPx(activity, 6.0F)) {
                    activity.focusLastEdit();
                }
                return false;
            default:
                return false;
        }
    }
}
