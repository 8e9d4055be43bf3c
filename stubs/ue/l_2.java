// Stands in for an animation listener of com.haibin.calendarview.CalendarView (haibin
// CalendarView): hides the month page once it has shrunk away for the year view.
package ue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.haibin.calendarview.CalendarView;

public final class l_2 extends AnimatorListenerAdapter {
    public final CalendarView view;
    public final int kind;

    public l_2(CalendarView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.view.m.V) {
            this.view.n.setVisibility(View.GONE);
        }
    }
}
