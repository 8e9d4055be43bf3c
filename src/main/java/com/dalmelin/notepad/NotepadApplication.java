/*
 * Application class that drives a list of AppModule instances taken from its @ModulesAnnotation.
 * Module classes are filtered by the process they declare and ordered so each one's dependencies
 * come first; they are then built once, lazily, and cached in modules. Each lifecycle callback
 * forwards to a dispatch method that calls the superclass and then loops over the modules.
 * attachBaseContext also records the first open time, installs secondary dex files when needed and
 * sets the monitor config. onCreate sets up theming and the event bus outside the companion
 * process, creates the modules, registers per-process startup work and swaps the activity thread's
 * instrumentation through reflection.
 */
package com.dalmelin.notepad;

import activities.ActivityRegistry;

import app.init.TaskRunnable;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import androidx.activity.IndexedRunnable;

import platform.AppInfo;

import modules.AppModule;
import modules.ModuleAnnotation;
import modules.ModulesAnnotation;

import com.bumptech.glide.ProcessNameUtil;

import app.consent.ConsentManager;
import app.consent.PublisherConsent;

import crash.CrashReporter;

import db.AppDefaults;
import db.NoteDatabase;

import dexloader.DexInstaller;

import app.dispatch.ThemeDelegate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;

import eventindex.SubscriberIndex;

import app.bitmap.TaggedHolder;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.lifecycle.ActivityLifecycleHandler;

import app.lifecycle.runnable.ActiveIabModule;
import app.lifecycle.runnable.AdsModule;
import app.lifecycle.runnable.BackupModule;
import app.lifecycle.runnable.IabModule;
import app.lifecycle.runnable.JobsModule;
import app.lifecycle.runnable.PasswordModule;
import app.lifecycle.runnable.SettingsModule;
import app.lifecycle.runnable.ToggleModule;

import monitor.Monitor;
import monitor.MonitorConfig;

import org.greenrobot.eventbus.ThreadMode;

import prefs.PrefsHelper;

import app.remoteconfig.RemoteConfigModule;

import startup.InstrumentationProxy;
import startup.StartupTask;

/**
 * The order of this list sets the order in which modules are visited, once each module's
 * dependencies have been placed ahead of it.
 */
@ModulesAnnotation({PasswordModule.class, IabModule.class, ActiveIabModule.class, AdsModule.class, JobsModule.class, ToggleModule.class, SettingsModule.class, BackupModule.class, RemoteConfigModule.class})
public class NotepadApplication extends Application {
    // Assigned at the very start of attachBaseContext, before any module is built.
    public static NotepadApplication instance;
    // Null until the first getModules call, then reused by every dispatch method.
    public ArrayList modules;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PublisherConsent taskScheduler;

    // Depth-first insertion: each dependency with a @ModuleAnnotation is added before cls, and a
    // class already in the list is skipped, so each appears once. For example, if A depends on B,
    // adding A gives [B, A], and adding B afterwards changes nothing. Dependencies must not form a
    // cycle; a class is added only after its dependencies, so a cycle recurses until the stack
    // overflows. str only grows by "---" per level.
    public static void addModuleWithDependencies(Class cls, ModuleAnnotation moduleAnnotation, ArrayList arrayList, String str) {
        boolean contains = arrayList.contains(cls);
        moduleAnnotation.name();
        if (contains) {
            return;
        }
        for (Class cls2 : moduleAnnotation.dependent()) {
            ModuleAnnotation moduleAnnotation2 = (ModuleAnnotation) cls2.getAnnotation(ModuleAnnotation.class);
            if (moduleAnnotation2 != null) {
                addModuleWithDependencies(cls2, moduleAnnotation2, arrayList, str + "---");
            }
        }
        arrayList.add(cls);
    }

    // instance and the base context are set first, so the modules' onAttach hooks run with the
    // application attached.
    public final void initOnAttach(Context context) {
        instance = this;
        super.attachBaseContext(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_version", Context.MODE_PRIVATE);
        // Only the first launch writes the time; later launches keep the original value.
        if (!sharedPreferences.contains("PREF_KEY_FIRST_OPEN_TIME")) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong("PREF_KEY_FIRST_OPEN_TIME", System.currentTimeMillis());
            edit.apply();
        }
        // This is normally the first getModules call, so the module list is built here during
        // attach, before onCreate.
        ArrayList<AppModule> modules = getModules();
        for (AppModule module : modules) {
            module.onAttach();
        }
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        initOnAttach(context);
        // Skipped when DexInstaller reports it is already installed.
        if (!DexInstaller.installed) {
            ApplicationInfo applicationInfo = null;
            try {
                try {
                    // A RuntimeException here is swallowed and leaves the info null, which skips
                    // installation instead of failing.
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException unused) {
                }
                if (applicationInfo != null) {
                    DexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
                }
            } catch (Exception e) {
                // Any other failure during installation is rethrown unchecked with its message,
                // which stops the application from starting.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        MonitorConfig monitorConfig = new MonitorConfig(false, 2000L, 5000L, true, true, 0);
        Monitor.getInstance().config = monitorConfig;
    }

    public final void dispatchConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        ArrayList<AppModule> modules = getModules();
        for (AppModule module : modules) {
            module.getClass();
        }
    }

    public final void dispatchLowMemory() {
        super.onLowMemory();
        ArrayList<AppModule> modules = getModules();
        for (AppModule module : modules) {
            // On low memory, each module's release runs after the superclass handler, in list
            // order.
            module.release();
        }
    }

    // Modules receive onAppCreate in list order, so each dependency is created before the modules
    // that depend on it.
    public final void dispatchOnCreate() {
        super.onCreate();
        ArrayList<AppModule> modules = getModules();
        for (AppModule module : modules) {
            System.currentTimeMillis();
            module.getClass();
            module.onAppCreate(this);
            System.currentTimeMillis();
        }
    }

    public final void dispatchTerminate() {
        super.onTerminate();
        ArrayList<AppModule> modules = getModules();
        for (AppModule module : modules) {
            module.getClass();
        }
    }

    public final void dispatchTrimMemory(int level) {
        super.onTrimMemory(level);
        ArrayList<AppModule> modules = getModules();
        for (AppModule module : modules) {
            module.getClass();
        }
    }

    // Builds the instances only when the cached list is null; nothing guards against two threads
    // entering at once.
    public final ArrayList getModules() {
        if (this.modules == null) {
            this.modules = new ArrayList();
            ModulesAnnotation moduleAnnotation = (ModulesAnnotation) getClass().getAnnotation(ModulesAnnotation.class);
            ArrayList arrayList = new ArrayList();
            // Without the annotation, the cached list stays empty and every dispatch loop does
            // nothing.
            if (moduleAnnotation != null) {
                for (Class cls : moduleAnnotation.value()) {
                    ModuleAnnotation moduleAnnotation2 = (ModuleAnnotation) cls.getAnnotation(ModuleAnnotation.class);
                    if (moduleAnnotation2 != null) {
                        moduleAnnotation2.name();
                        // Skip modules that are not meant for the current process
                        if (moduleAnnotation2.process().length != 0) {
                            String processName = ProcessNameUtil.getProcessName(this);
                            boolean matched = false;
                            for (String str : moduleAnnotation2.process()) {
                                // An entry matches if it is "package" and this is the main
                                // process, or if it equals the full process name.
                                if (("package".equals(str) && processName.equals(getPackageName())) || processName.equals(str)) {
                                    matched = true;
                                    break;
                                }
                                // An entry such as ":active" is compared with the text after the
                                // last colon, so with package p, the process p:active matches.
                                if (str.startsWith(":") && processName.contains(":")) {
                                    int lastIndexOf = processName.lastIndexOf(":");
                                    if (str.substring(1).equals(processName.substring(lastIndexOf + 1))) {
                                        matched = true;
                                        break;
                                    }
                                }
                            }
                            // An unmatched module is left out here, but it can still be added as
                            // another module's dependency, because dependencies are not filtered
                            // by process.
                            if (!matched) {
                                continue;
                            }
                        }
                        moduleAnnotation2.name();
                        addModuleWithDependencies(cls, moduleAnnotation2, arrayList, "");
                    }
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Class cls2 = (Class) it.next();
                cls2.getClass();
                // newInstance needs an accessible no-arg constructor; a class that fails is
                // printed and left out, while the modules depending on it are still built.
                try {
                    this.modules.add((AppModule) cls2.newInstance());
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return this.modules;
    }

    @Override // android.app.Application
    public final void onConfigurationChanged(Configuration configuration) {
        dispatchConfigurationChanged(configuration);
    }

    @Override // android.app.Application
    public final void onCreate() {
        ConsentManager.debugEnabled = false;
        ConsentManager.cachedValue = "85366D7B6B0E0664A4EDD248822CD460";
        String processName = ProcessNameUtil.getProcessName(this);
        // The companion process skips app info, theme and event bus setup, but module creation
        // below still runs there.
        if (!(getPackageName() + ":companion").equals(processName)) {
            AppInfo.init(this);
            ThemeDelegate.setDefaultNightMode(PrefsHelper.getInt(-1, "note_settings_preferences", "settings_dark_mode"));
            SubscriberIndex subscriberIndex = new SubscriberIndex();
            // installDefaultEventBus must come before any EventBus.getDefault call, so that the
            // register call below uses this indexed bus.
            EventBus.builder().addIndex(subscriberIndex).strictMethodVerification(true).installDefaultEventBus();
            // Subscriber exception events are delivered on the main thread and passed to the crash reporter.
            EventBus.getDefault().register(this);
        }
        // Runs in every process, after the event bus is installed where that applies.
        dispatchOnCreate();
        if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName())) {
            int databaseVersion = NoteDatabase.version;
            NoteDatabase database = AppDefaults.noteDatabase;
            ConsentManager.addListener(new StartupTask(this, 0));
            ActivityRegistry.instance.register(new ActivityLifecycleHandler(this, 1));
            TaggedHolder.executeOnPrimary(new TaskRunnable(9));
            TaggedHolder.executeOnSecondary(new IndexedRunnable(this, 19));
        } else if (!TextUtils.isEmpty(processName) && processName.equals(getPackageName() + ":active")) {
            ConsentManager.addListener(new StartupTask(this, 0));
        }
        // Replaces ActivityThread's private mInstrumentation with an InstrumentationProxy through
        // reflection. Any failure is printed and reported, and startup continues.
        try {
            InstrumentationProxy instrumentationProxy = new InstrumentationProxy();
            Method declaredMethod = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentActivityThread");
            Objects.toString(declaredMethod);
            Object invoke = declaredMethod.invoke(null);
            Objects.toString(invoke);
            if (invoke != null) {
                Field declaredField = invoke.getClass().getDeclaredField("mInstrumentation");
                Objects.toString(declaredField);
                declaredField.setAccessible(true);
                declaredField.set(invoke, instrumentationProxy);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().report(e);
        }
        String packageName = getPackageName();
        // Returns when the package name is empty or the expected one. Any other name is reported,
        // and a task is posted to run 2 seconds later.
        if (TextUtils.isEmpty(packageName) || packageName.equals("com.dalmelin.notepad.easy.fast.note.pro")) {
            return;
        }
        CrashReporter.getInstance().report(new AndroidRuntimeException("PackageDiff:".concat(packageName)));
        this.mainHandler.postDelayed(new TaskRunnable(2), 2000L);
    }

    // Only processes other than companion register for this event, since register is called only
    // there.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriberExceptionEvent exceptionEvent) {
        CrashReporter.getInstance().report(exceptionEvent.throwable);
    }

    @Override // android.app.Application, android.content.ComponentCallbacks
    public final void onLowMemory() {
        dispatchLowMemory();
    }

    @Override // android.app.Application
    public final void onTerminate() {
        dispatchTerminate();
    }

    @Override // android.app.Application, android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        dispatchTrimMemory(level);
    }
}
