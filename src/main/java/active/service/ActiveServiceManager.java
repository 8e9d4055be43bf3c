/*
 * One class plays many unrelated roles, chosen by kind and by the constructor that ran. For each
 * role, first and second hold different objects, and every method casts them to the types its own
 * role expects, so calling a method meant for another role can fail with ClassCastException or
 * NullPointerException. Two lazily created singletons exist: getInstance builds the role-0 holder
 * of the process and foreground configs that getConfig and getForegroundConfig read, and
 * getHandlerInstance builds a role-6 holder whose started HandlerThread backs postToHandler. Other
 * roles build backend contexts and factories, merge window insets over child views, forward
 * enabled flags to an executor and dispatch provider initialization.
 */
package active.service;

import app.media.EventStore;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import androidx.lifecycle.z_2;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import widget.ViewGroupHolder;

import tasks.ServiceBinder;
import tasks.Task2;

import component.ComponentHolder;

import adsdk.AdSdkComponents;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import insets.ActiveHost;
import n0.t1_2;
import n0.u0_2;

import provider.ProviderLog;
import provider.ProviderManager;

import app.bitmap.TaggedHolder;
import callback.EnabledCallback;
import delegate.DelegateHolder;
import delegate.DelegateKey;
import listener.ActiveListener;
import source.ContextSource;
import backend.BackendContext;
import logging.LogConfig;

public final class ActiveServiceManager implements ActiveHost, ActiveListener, ServiceBinder {
    /**
     * Lazily built role-0 instance read by getConfig and getForegroundConfig. It is volatile so
     * that the double-checked lock in getInstance publishes it fully.
     */
    public static volatile ActiveServiceManager sharedInstance;
    /**
     * Lazily built role-6 instance that owns the HandlerThread used by postToHandler.
     */
    public static volatile ActiveServiceManager handlerInstance;
    // Selects which of the merged roles this instance plays.
    public int kind;
    /**
     * What first and second hold depends on kind; the constructors below set them per role.
     */
    public Object first;
    public Object second;

    /**
     * Role 14: first holds a fixed key string that toString returns, and second stays null.
     */
    public ActiveServiceManager() {
        this.kind = 14;
        Logger logger = LogConfig.logger;
        this.first = "opencensus-trace-span-key";
        this.second = null;
    }

    /**
     * Returns the default config built by the role-0 constructor: bind delay 1000, interval 5000,
     * and debug, binding and doze all off.
     */
    public static ActiveProcessConfig getConfig() {
        return (ActiveProcessConfig) getInstance().first;
    }

    public static ForegroundServiceConfig getForegroundConfig() {
        return (ForegroundServiceConfig) getInstance().second;
    }

    public static ActiveServiceManager getInstance() {
        // The field is checked once outside the lock and once inside it, so concurrent first
        // callers create only one instance.
        if (sharedInstance == null) {
            synchronized (ActiveServiceManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new ActiveServiceManager(0);
                }
            }
        }
        return sharedInstance;
    }

    public static ActiveServiceManager getHandlerInstance() {
        if (handlerInstance == null) {
            // This locks on TaggedHolder.class, not on this class, so this lazy init is serialized
            // separately from getInstance.
            synchronized (TaggedHolder.class) {
                if (handlerInstance == null) {
                    handlerInstance = new ActiveServiceManager(6);
                }
            }
        }
        return handlerInstance;
    }

    /**
     * Posts onto the HandlerThread's looper, and getHandler creates the Handler on first use.
     */
    public static void postToHandler(Runnable runnable) {
        getHandlerInstance().getHandler().post(runnable);
    }

    /**
     * Asks this app's own provider, whose authority is the package name plus
     * .active.impl.provider, to run the update-bind method with no argument or extras. An
     * IllegalArgumentException from the call is printed and swallowed.
     */
    public static void updateBindActiveService(Context context) {
        try {
            context.getContentResolver()
                    .call(Uri.parse("content://" + context.getPackageName() + ".active.impl.provider"),
                    "method_update_bind_active_service", null, null);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the package that defines R.string.px, or the app's own package name if that resource
     * is not found.
     */
    public static String getResourcePackageName(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources().getResourcePackageName(R.string.px);
        } catch (Resources.NotFoundException e) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }

    /**
     * Copies the map in second into an unmodifiable snapshot, so later changes to the map do not
     * reach the context. A null map gives an empty one.
     */
    public final BackendContext createContext() {
        Map map = (Map) this.second;
        String name = (String) this.first;
        return new BackendContext(name, map == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(map)));
    }

    /**
     * Looks up a factory class by backend name in the metadata of the TransportBackendDiscovery
     * service entry. The name-to-class map is built on the first call and cached in second, and
     * that includes an empty map when there is no metadata.
     */
    public final CctBackendFactory createBackendFactory(String name) {
        Map map;
        if (((Map) this.second) == null) {
            Context context = (Context) this.first;
            BaseBundle metaData;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        metaData = null;
                    }
                } else {
                    metaData = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                metaData = null;
            }
            if (metaData == null) {
                map = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String metaKey : metaData.keySet()) {
                    Object obj = metaData.get(metaKey);
                    // Only string values under keys that start with backend: count, and
                    // substring(8) drops that prefix. Example: key backend:x.Factory with value
                    // "cct, ,alt" maps both cct and alt to x.Factory and skips the blank part. If
                    // two keys list the same backend, the one iterated last wins.
                    if ((obj instanceof String) && metaKey.startsWith("backend:")) {
                        for (String part : ((String) obj).split(",", -1)) {
                            String backend = part.trim();
                            if (!backend.isEmpty()) {
                                hashMap.put(backend, metaKey.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            this.second = map;
        }
        // An unknown name returns null before any reflection.
        String className = (String) ((Map) this.second).get(name);
        if (className == null) {
            return null;
        }
        try {
            // This needs a no-argument constructor that can be reached. A class that is not a
            // CctBackendFactory makes asSubclass throw ClassCastException, which propagates to the
            // caller.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            // Each caught reflection failure ends in null, so a caller cannot tell a missing class
            // from a failing constructor.
            String.format("Class %s is not found.", new Object[]{className});
            return null;
        } catch (IllegalAccessException e) {
            String.format("Could not instantiate %s.", new Object[]{className});
            return null;
        } catch (InstantiationException e) {
            String.format("Could not instantiate %s.", new Object[]{className});
            return null;
        } catch (NoSuchMethodException e) {
            String.format("Could not instantiate %s", new Object[]{className});
            return null;
        } catch (InvocationTargetException e) {
            String.format("Could not instantiate %s", new Object[]{className});
            return null;
        }
    }

    @Override
    public final Task2 applyEnabled(Object obj) {
        return ((ComponentHolder) this.second).executor.call(new EnabledCallback(this, (Boolean) obj, 8));
    }

    /**
     * Role 5: synchronized on this instance and delegated to the EventStore in first.
     */
    public final synchronized ArrayList findAllOfType(Class cls) {
        return ((EventStore) this.first).getClassesFor(cls);
    }

    @Override
    public final t1_2 applyWindowInsets(View v, t1_2 windowInsets) {
        t1_2 insets = u0_2.h(v, windowInsets);
        if (insets.a.m()) {
            return insets;
        }
        // The Rect in first is reset from the insets on each call, so values from an earlier call
        // never carry over.
        Rect rect = (Rect) this.first;
        rect.left = insets.b();
        rect.top = insets.d();
        rect.right = insets.c();
        rect.bottom = insets.a();
        int childCount = ((ViewGroupHolder) this.second).getChildCount();
        for (int i = 0; i < childCount; i++) {
            t1_2 childInsets = u0_2.b(((ViewGroupHolder) this.second).getChildAt(i), insets);
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        return insets.f(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Role 6: the Handler is created once from the HandlerThread's looper. The thread was started
     * in the constructor, so getLooper has a looper to return.
     */
    public final Handler getHandler() {
        if (((Handler) this.second) == null) {
            this.second = new Handler(((HandlerThread) this.first).getLooper());
        }
        return (Handler) this.second;
    }

    /**
     * Stores the holder under DelegateKey.class in the map in second, creating the map first if
     * needed. A later call replaces the earlier holder.
     */
    public final void setDelegate(DelegateHolder delegateHolder) {
        if (((Map) this.second) == null) {
            this.second = new HashMap();
        }
        ((Map) this.second).put(DelegateKey.class, delegateHolder);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 14:
                return (String) this.first;
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean onInitialize(String arg) {
        ProviderLog log = ProviderManager.log;
        ProviderManager manager = AdSdkComponents.INSTANCE.providerManager;
        ProviderManager.dispatch((Context) this.first, (String) this.second, arg);
        return true;
    }

    /**
     * Picks the role from i. 4 gets two empty HashMaps, 6 starts a HandlerThread named
     * HandlerThreadMgr in first, and 9 leaves both fields null. Any other value, including the 0
     * used by getInstance, gets the default process and foreground configs.
     */
    public ActiveServiceManager(int i) {
        this.kind = i;
        if (i != 4) {
            if (i != 6) {
                if (i != 9) {
                    this.first = new ActiveProcessConfig(false, 1000L, 5000L, false, false, 0);
                    this.second = new ForegroundServiceConfig(0, null, 0);
                    return;
                }
                return;
            }
            Thread thread = new HandlerThread("HandlerThreadMgr");
            this.first = thread;
            thread.start();
            return;
        }
        this.first = new HashMap();
        this.second = new HashMap();
    }

    /**
     * Role 1: the two ints are paired with the floats 0 and 1 in second.
     */
    public ActiveServiceManager(int i, int i2) {
        this.kind = 1;
        this.first = new int[]{i, i2};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Role 1: the three ints are paired with the floats 0, 0.5 and 1.
     */
    public ActiveServiceManager(int i, int i2, int i3) {
        this.kind = 1;
        this.first = new int[]{i, i2, i3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Role 5: first holds the EventStore that findAllOfType reads, and second holds a z_2 built
     * with 4.
     */
    public ActiveServiceManager(EventStore eventStore) {
        this.kind = 5;
        this.second = new z_2(4);
        this.first = eventStore;
    }

    /**
     * Role 2: second holds the holder whose children applyWindowInsets visits, and first holds a
     * scratch Rect.
     */
    public ActiveServiceManager(ViewGroupHolder viewGroupHolder) {
        this.kind = 2;
        this.second = viewGroupHolder;
        this.first = new Rect();
    }

    /**
     * Role 12: second holds the ComponentHolder whose executor applyEnabled uses.
     */
    public ActiveServiceManager(ComponentHolder componentHolder, Task2 task2) {
        this.kind = 12;
        this.second = componentHolder;
        this.first = task2;
    }

    /**
     * The argument is ignored, which gives the role-14 key instance.
     */
    public ActiveServiceManager(Object obj) {
        this();
    }

    /**
     * Leaves second null. When first is a Context, createBackendFactory then builds its cache on
     * its first call.
     */
    public ActiveServiceManager(Object first, int kind) {
        this.kind = kind;
        this.second = null;
        this.first = first;
    }

    /**
     * Matches onInitialize, which reads first as a Context and second as a String.
     */
    public ActiveServiceManager(String second, int kind, Object first) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Role 1 from two lists. The size comes from the first list, so the second list must be at
     * least as long, and a null element fails when it is unboxed.
     */
    public ActiveServiceManager(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 1;
        int size = arrayList.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Wraps the source in a new EventStore, which gives the role-5 instance.
     */
    public ActiveServiceManager(ContextSource contextSource) {
        this(new EventStore(contextSource));
    }
}
