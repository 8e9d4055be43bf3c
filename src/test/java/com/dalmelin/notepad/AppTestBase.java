package com.dalmelin.notepad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;
import com.dalmelin.notepad.setting.SettingActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app sets its default bus once per process and refuses a second one; Robolectric makes a new
 * Application for each test in the same JVM, so each test lets the next one build its own, and
 * leaves no list filter or launch intent of its own in the statics. The
 * note database holder is likewise opened again on each test's Application (its own files).
 */
public abstract class AppTestBase {
    /** The app's screens that are started and not stopped. */
    public final List<Activity> started = new ArrayList<>();

    @Before
    public void openNoteDatabase() {
        db.AppDefaults.noteDatabase = new db.NoteDatabase(RuntimeEnvironment.getApplication(), "note.db", null, db.NoteDatabase.version);
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) {}
            public void onActivityStarted(Activity a) { started.add(a); }
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) { started.remove(a); }
            public void onActivitySaveInstanceState(Activity a, Bundle state) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }

    @After
    public void releaseDefaultBus() {
        releaseDefaultBusInstance();
        app.notelist.fragment.NoteListFragment.currentFilter = null;
        com.dalmelin.notepad.home.HomeActivity.launchIntent = null;
        db.AppDefaults.noteDatabase.close();
        r3.c_2.setTestPurchase(null);
        // The session and the foreground tracker hook their lifecycle callbacks (purchase refresh,
        // auto backup, lock) once per process, on its first Application; the next test starts a new one.
        session.SessionHolder.sessionState.active = false;
        session.SessionHolder.sessionState.activityCallbacks.clear();
        session.SessionHolder.sessionState.sessionCallbacks.clear();
        app.tracking.AppStateTracker tracker = app.tracking.AppStateTracker.foregroundActivities;
        tracker.registered = false;
        // The app lock is process-wide (built once in a JVM): its hook stays, its state and its
        // watch on this test's bus and receivers go, as do this test's screens.
        app.lock.PasswordLockManager lock = app.lock.AppLock.manager;
        tracker.listeners.removeIf(l -> !(l instanceof app.lifecycle.ActivityLifecycleHandler && ((app.lifecycle.ActivityLifecycleHandler) l).target == lock));
        lock.locked = true;
        lock.registered = false;
        lock.lockRequested = false;
        lock.eventReceived = false;
        lock.listeners.clear();
        app.dispatch.ThemeDelegate.activeDelegates.clear();
        app.base.BaseActivity.activities.clear();
        tracker.startedCount = 0;
        tracker.inBackground = true;
        // Ads are set up once per process, on consent; the next test's start sets them up again.
        app.lifecycle.runnable.AdsModule.initialized.set(false);
        p9.a_2.requested.clear();
    }

    /** Forgets greenrobot's default bus (a field the library keeps to itself), as a new process has none. */
    public static void releaseDefaultBusInstance() {
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app's background threads answer and every looper deliver their results, for 2 s. */
    public static void settle() {
        idle(() -> false, 40);
    }

    /** As settle, until done holds; fails when it still does not after 10 s. */
    public static void until(BooleanSupplier done) {
        assertTrue(idle(done, 200));
    }

    private static boolean idle(BooleanSupplier done, int rounds) {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return done.getAsBoolean();
    }

    /** Starts the app as the launcher does: its splash, then the home screen the splash goes on to. */
    public static HomeActivity launchHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        return startNext(splash);
    }

    /** Starts, as the system would, the screen that the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            T started = Robolectric.buildActivity(type, next).setup().visible().get();
            settle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A row of home's menu. */
    public static void menu(HomeActivity home, int row) {
        home.findViewById(R.id.ad3).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
    }

    /** Home's menu, then its Settings row. */
    public static SettingActivity openSettings(HomeActivity home) {
        menu(home, R.id.ak1);
        return startNext(home);
    }

    /** The user leaves the app: every screen it started is paused and stopped. */
    public void leaveApp() {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        for (Activity open : new ArrayList<>(started)) {
            instrumentation.callActivityOnPause(open);
            instrumentation.callActivityOnStop(open);
        }
    }
}
