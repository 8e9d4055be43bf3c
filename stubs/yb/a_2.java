// Stands in for an animation listener of com.haibin.calendarview.CalendarView (haibin
// CalendarView): once the week bar has slid away, shows the year view at the given year.
package yb;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.haibin.calendarview.CalendarView;

public final class a_2 extends AnimatorListenerAdapter {
    public final int year;
    public final int kind;
    public final CalendarView view;

    public a_2(int year, int kind, CalendarView view) {
        this.year = year;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.view.m.V) {
            return;
        }
        this.view.r.setVisibility(View.GONE);
        this.view.q.setVisibility(View.VISIBLE);
        this.view.q.v(this.year - this.view.q.n0.X, false);
    }
}
