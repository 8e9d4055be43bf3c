/*
 * Robolectric tests of the app's start-up: the module list the Application runs and the
 * registrations it leaves behind, the launcher path from SplashActivity to HomeActivity, the
 * app-open ad path on a later launch, and the binding of the keep-alive service. Each test reads
 * the Application Robolectric builds for it. Through AppTestBase, each test shares the note
 * database opened before it and the statics cleared after it. Screens are driven by building an
 * activity, idling the main looper and then building the intent that screen started, so each step
 * relies on the looper having run the previous screen's posted work.
 */
package com.dalmelin.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;

import app.consent.ConsentManager;
import app.consent.UmpModule;
import app.lifecycle.runnable.AdsModule;
import app.lifecycle.runnable.BackupModule;
import app.lifecycle.runnable.IabModule;
import app.lifecycle.runnable.JobsModule;
import app.lifecycle.runnable.PasswordModule;
import app.lifecycle.runnable.SettingsModule;
import app.module.dependency.CommonAppInit;
import app.module.dependency2.SessionInitializer;
import app.remoteconfig.RemoteConfigModule;

import com.dalmelin.active.impl.ActiveService;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.HomeActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The application's start, then the launcher's splash on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {
    @Test
    public void mainProcessRunsItsModulesInDependencyOrder() {
        // The cast holds only while the manifest names NotepadApplication as the application
        // class; the test treats the order of getModules as the order the start ran them.
        NotepadApplication app = (NotepadApplication) RuntimeEnvironment.getApplication();
        List<Class<?>> order = new ArrayList<>();
        for (Object module : app.getModules()) {
            order.add(module.getClass());
        }
        // The expected list fixes both membership and order, so adding, dropping or moving a
        // module in the start sequence means editing this list too.
        assertEquals(Arrays.asList(CommonAppInit.class, PasswordModule.class, SessionInitializer.class,
                IabModule.class, UmpModule.class, RemoteConfigModule.class, AdsModule.class, JobsModule.class,
                SettingsModule.class, BackupModule.class), order);
        // These checks read side effects of the modules having run: the Application is subscribed
        // on the default bus, at least one consent listener exists, and a fresh install has no
        // cached purchases.
        assertTrue(EventBus.getDefault().isRegistered(app));
        assertFalse(ConsentManager.listeners.isEmpty());
        assertTrue(adcache.AdCacheManager.getInstance().getPurchases().isEmpty());
    }

    @Test
    public void launcherSplashGoesOnToHomeWithAnEmptyList() {
        NotepadApplication app = (NotepadApplication) RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry; getLaunchIntentForPackage
        // gives null when there is none, which the next assert catches.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Ten seconds of looper time let the splash's posted delays run out so that it starts its
        // next screen; with less, getNextStartedActivity may still be null.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric only records a started intent, so the home screen is built from it by hand;
        // visible() attaches its window so that isShown below can be true.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The list's query runs on its own thread; its result reaches the main looper later.
        until(() -> home.findViewById(R.id.a98) != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.aom).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.a10).getVisibility());
        View empty = home.findViewById(R.id.a98);
        assertNotNull(empty);
        // isShown needs the view and every ancestor to be visible and attached, which is stronger
        // than checking the view's own visibility.
        assertTrue(empty.isShown());
    }

    /** On a later launch the started ad SDK gets the app-open ad asked for; none comes, so home follows at once. */
    @Test
    public void laterLaunchAsksForTheAppOpenAdAndGoesHomeWhenNoneComes() {
        // This first launch makes the splash built next take the later-launch path, the one that
        // asks for the app-open ad.
        launchHome();
        NotepadApplication app = (NotepadApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // A single idle runs only work that is already due, so finding home started here shows it
        // follows the failed load without waiting on a timer.
        ShadowLooper.idleMainLooper();
        // The failed load turns to the splash's native fallback, which paints its container.
        assertNotNull(splash.findViewById(R.id.aex).getBackground());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The start reaches the :active provider, which binds the keep-alive service and starts it again when its binder dies. */
    @Test
    public void startBindsTheKeepAliveServiceAndStartsItAgainWhenItsBinderDies() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName active = new ComponentName(app, ActiveService.class);
        List<IBinder.DeathRecipient> linked = new ArrayList<>();
        // Robolectric hands this Binder to the connection when the app binds ActiveService; its
        // linkToDeath override records each recipient so the test can fire binderDied itself.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, ActiveService.class), active, new Binder() {
            @Override
            public void linkToDeath(IBinder.DeathRecipient recipient, int flags) {
                linked.add(recipient);
            }
        });
        launchHome();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One recipient means the start bound the service once and linked one death watch; a
        // second bind would make this 2.
        assertEquals(1, linked.size());
        // Clearing the started services first means the check below sees only a start caused by
        // the death, not one left over from the launch.
        shadowOf(app).clearStartedServices();
        linked.get(0).binderDied();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(active, shadowOf(app).getNextStartedService().getComponent());
    }
}
