// Stands in for an animation listener of com.haibin.calendarview.CalendarLayout (haibin
// CalendarView): hides the content once it has slid away for the year view.
package ue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.haibin.calendarview.CalendarLayout;

public final class f_2 extends AnimatorListenerAdapter {
    public final CalendarLayout layout;
    public final int kind;

    public f_2(CalendarLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.layout.t != null) {
            this.layout.t.setVisibility(View.INVISIBLE);
        }
    }
}
