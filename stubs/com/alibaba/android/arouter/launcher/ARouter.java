// Stand-in for ARouter (arouter-api), kept to what the app uses: provider services and field
// injection. Provider routes come from the generated tables
// com.alibaba.android.arouter.routes.ARouter$$Providers$$<module>; each provider is made once,
// given the application context, and shared. inject(target) runs the generated
// <target class>$$ARouter$$Autowired. A service or path with no route gives null.
package com.alibaba.android.arouter.launcher;

import android.app.ActivityThread;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    public static final String ROUTE_ROOT_PACKAGE = "com.alibaba.android.arouter.routes";
    public static final String[] MODULES = {"app"};

    private static final ARouter INSTANCE = new ARouter();

    private final Map<String, RouteMeta> providers = new HashMap<>();
    private final Map<Class<?>, IProvider> instances = new HashMap<>();
    private boolean loaded;
    private Context context;

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.setContext(context);
    }

    public synchronized void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        loadRoutes();
    }

    private synchronized void loadRoutes() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (String module : MODULES) {
            try {
                // Real ARouter finds its generated route tables by scanning the app's classes
                // under the routes package; this stub only tries one provider table for each name
                // listed in MODULES.
                Class<?> table = Class.forName(ROUTE_ROOT_PACKAGE + ".ARouter$$Providers$$" + module);
                ((IProviderGroup) table.getDeclaredConstructor().newInstance()).loadInto(providers);
            } catch (ClassNotFoundException e) {
                // This module has no providers.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter::Can't load provider table of " + module, e);
            }
        }
    }

    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        ISyringe syringe;
        try {
            syringe = (ISyringe) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter::Can't make " + name, e);
        }
        syringe.inject(target);
    }

    public <T> T navigation(Class<? extends T> service) {
        RouteMeta meta;
        synchronized (this) {
            loadRoutes();
            meta = providers.get(service.getName());
        }
        return meta == null ? null : (T) provider(meta);
    }

    public Object navigation(String path) {
        RouteMeta found = null;
        synchronized (this) {
            loadRoutes();
            for (RouteMeta meta : providers.values()) {
                if (meta.getPath().equals(path)) {
                    found = meta;
                    break;
                }
            }
        }
        return found == null ? null : provider(found);
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    private IProvider provider(RouteMeta meta) {
        // Only provider routes are served; real ARouter also routes activities and other types
        // through a postcard, where this stub returns null.
        if (meta.getType() != RouteType.PROVIDER) {
            return null;
        }
        Class<?> destination = meta.getDestination();
        IProvider provider;
        boolean made = false;
        synchronized (this) {
            // A new application instance (a new process) gets new providers.
            Context application = ActivityThread.currentApplication();
            if (application != null && application != context) {
                instances.clear();
                context = application;
            }
            provider = instances.get(destination);
            if (provider == null) {
                try {
                    provider = (IProvider) destination.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("ARouter::Init provider failed! " + e.getMessage(), e);
                }
                instances.put(destination, provider);
                made = true;
            }
        }
        if (made) {
            provider.init(context);
        }
        return provider;
    }
}
