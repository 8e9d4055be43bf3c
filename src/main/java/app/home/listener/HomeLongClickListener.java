/*
 * Long-click handler for the home screen that does nothing and returns false, so the long press is
 * not consumed.
 */
package app.home.listener;

import android.view.View;

import com.dalmelin.notepad.home.HomeActivity;

public final class HomeLongClickListener implements View.OnLongClickListener {

    public final HomeActivity activity;

    public HomeLongClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    final public boolean onLongClick(View v) {
        HomeActivity cls = this.activity;
        cls.getClass();
        return false;
    }
}
