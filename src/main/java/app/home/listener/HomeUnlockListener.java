package app.home.listener;

import com.dalmelin.notepad.home.HomeActivity;

/**
 * Registered with the lock manager while the home screen waits for the lock screen to be passed;
 * the manager then hands the launch intent back to the home screen.
 */
public final class HomeUnlockListener {
    public final HomeActivity activity;

    public HomeUnlockListener(HomeActivity activity) {
        this.activity = activity;
    }
}
