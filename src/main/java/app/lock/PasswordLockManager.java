/*
 * Tracks password-lock state for the app. Screen-off and home-key broadcasts set lockRequested
 * through ScreenReceiver. A MediaEvent on the EventBus sets eventReceived and cancels any pending
 * lockRunnable on the main-thread handler. lockAll marks the app locked, makes every registered
 * HomeUnlockListener re-handle its home intent, and unregisters each one, so a listener is
 * notified once per registration. The receivers and bus subscription are set up from the
 * constructor only when a password is enabled, and the registered flag keeps them from being added
 * twice.
 */
package app.lock;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.dalmelin.notepad.NotepadApplication;
import com.dalmelin.notepad.home.HomeActivity;

import prefs.PrefsHelper;

import androidx.core.content.ContextCompat;

import events.MediaEvent;

import app.home.listener.HomeUnlockListener;

import app.lifecycle.ActivityLifecycleHandler;

import app.tracking.AppStateTracker;

import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.ThreadMode;

public final class PasswordLockManager {
    /**
     * Set only by onEvent and never reset here.
     */
    public boolean eventReceived;
    public final androidx.activity.TimedRunnable lockRunnable = new androidx.activity.TimedRunnable(this, 19);
    /**
     * The copy-on-write list lets lockAll remove listeners while iterating, because its iterator
     * walks a snapshot taken when the loop starts.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    /**
     * Evaluated once, during construction: it is true when no password lock is enabled and false
     * when one is.
     */
    public boolean locked = !isPasswordEnabled();
    /**
     * Bound to the main looper, so lockRunnable posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean registered;
    public boolean lockRequested;

    public PasswordLockManager() {
        if (isPasswordEnabled()) {
            registerReceivers();
        }
        // This listener is added whether or not a password is set.
        AppStateTracker.foregroundActivities.addListener(new ActivityLifecycleHandler(this, 4));
    }

    /**
     * Both a stored password and the password_access_flag preference, which defaults to false, are
     * required.
     */
    public static boolean isPasswordEnabled() {
        return com.bumptech.glide.PasswordHelper.hasPassword() && PrefsHelper.getBoolean("password_preferences", "password_access_flag", false);
    }

    public final void registerReceivers() {
        // Repeated calls do nothing, which matters because EventBus throws if the same subscriber
        // registers twice.
        if (!this.registered) {
            this.registered = true;
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            NotepadApplication.instance.registerReceiver(new ScreenReceiver(this, 0), intentFilter);
            IntentFilter intentFilter2 = new IntentFilter();
            intentFilter2.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            // The kind 1 receiver reacts only when the close-system-dialogs broadcast carries
            // reason homekey.
            ContextCompat.registerReceiver(NotepadApplication.instance, new ScreenReceiver(this, 1), intentFilter2, 2);
        }
    }

    /**
     * Java monitors are reentrant, so the nested synchronized removeListener call cannot deadlock
     * when AppLock.manager is this instance.
     */
    public final synchronized void lockAll() {
        this.locked = true;
        for (HomeUnlockListener listener : (CopyOnWriteArrayList<HomeUnlockListener>) this.listeners) {
            HomeActivity homeActivity = listener.activity;
            Intent intent = homeActivity.getIntent();
            Intent jumpIntent = HomeActivity.launchIntent;
            // Each home screen re-handles its current intent before being unregistered.
            homeActivity.handleJumpAction(intent);
            AppLock.manager.removeListener(listener);
        }
    }

    public final synchronized void removeListener(HomeUnlockListener listener) {
        this.listeners.remove(listener);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MediaEvent mediaEvent) {
        this.eventReceived = true;
        // Cancels a pending lockRunnable so a lock queued before the event does not fire.
        this.handler.removeCallbacks(this.lockRunnable);
    }
}
