/*
 * Runnable that HomeTask posts to the UI thread to store a loaded list in HomeActivity.cachedNotes
 * and, unless the action is 0, also pass the list to DisplayUtils.showNotes.
 */
package app.home.listener;

import com.dalmelin.notepad.home.HomeActivity;

import display.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public final class HomeListUpdater implements Runnable {

    public final int action;
    public final HomeActivity activity;
    public final List items;

    public HomeListUpdater(HomeActivity activity, ArrayList categories, int action) {
        this.action = action;
        this.activity = activity;
        this.items = categories;
    }

    @Override
    public final void run() {
        switch (action) {

            // Action 0 only refreshes the cache, and any other action also displays the list.
            case 0:
                HomeActivity activity = this.activity;
                activity.cachedNotes = items;
                break;

            default:
                HomeActivity activity1 = this.activity;
                activity1.cachedNotes = items;
                DisplayUtils.showNotes(activity1, items);
        }
    }
}
