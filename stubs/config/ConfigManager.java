// Stand-in for Firebase Remote Config (FirebaseRemoteConfig) renamed into this package (also
// reached as configmanager.ConfigManager, remoteconfig.ConfigManager, ie.ConfigManager): values
// are read from the activated set, else from the in-app defaults; no server is reachable, so
// nothing is ever fetched and only the defaults apply.
package config;

import android.app.ActivityThread;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import configstore.ConfigCache;
import configstore.ConfigReader;
import configstore.ConfigValueReader;
import configstore.FetchSettings;
import configstore.JsonKeys;
import configstore.ParameterReader;
import remoteconfig.DialogButtonListener;
import remoteconfig.SizeCallback;
import tasks.PendingTask;
import tasks.Task2;

public final class ConfigManager {
    private static ConfigManager instance;

    public final Context context;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final SizeCallback fetchedCache = new SizeCallback();
    public final SizeCallback activatedCache = new SizeCallback();
    public final SizeCallback defaultsCache = new SizeCallback();
    public final ConfigReader reader = new ConfigReader(activatedCache, defaultsCache);
    public final ConfigValueReader parameterHandler = reader;
    public final DialogButtonListener remoteConfig = reader;
    // Where setDefaults sends the in-app defaults.
    public final ConfigCache client = defaultsCache;
    public final JsonKeys fetcher;

    private ConfigManager(Context context) {
        this.context = context;
        this.fetcher = new JsonKeys(
                new FetchSettings(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)),
                fetchedCache, executor);
    }

    // One per application instance (a new process starts with a new one).
    public static synchronized ConfigManager getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new ConfigManager(application);
        }
        return instance;
    }

    public boolean getBoolean(String key) {
        return reader.getBoolean(key);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    // Makes the fetched values the active ones; true when there were any.
    public PendingTask<Boolean> activate() {
        Task2<Boolean> task = new Task2<>();
        java.util.Map<String, String> fetched = fetchedCache.getCached();
        if (!fetched.isEmpty()) {
            activatedCache.replace(fetched);
        }
        task.setResult(!fetched.isEmpty());
        return task;
    }
}
