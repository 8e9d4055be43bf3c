// Stands in for com.google.firebase.FirebaseApp (Firebase), renamed: the default app, its options
// and its components (here the installations service).
package app.info;

import android.app.ActivityThread;
import android.content.Context;

import app.installations.Installations;
import app.installations.InstallationsApi;

public final class AppInfo {
    private static AppInfo instance;

    public final Options options = new Options();
    public final Context context;

    private AppInfo(Context context) {
        this.context = context;
    }

    public static synchronized AppInfo getInstance() {
        if (instance == null) {
            instance = new AppInfo(ActivityThread.currentApplication());
        }
        return instance;
    }

    /** The app has not been deleted (it never is here). */
    public void checkNotDeleted() {
    }

    /** A component of the app; the installations service for InstallationsApi. */
    public Object get(Class<?> component) {
        if (component == InstallationsApi.class) {
            return Installations.getInstance(this.context);
        }
        return null;
    }

    /** The app's Firebase options; no Firebase project is configured here. */
    public static final class Options {
        public String projectId;
    }
}
