// Stand-in for Firebase's app object (FirebaseApp), renamed into this package: no Firebase app
// exists here, so the app id is empty.
package platform;

import android.content.Context;

public class AppInfo {
    private static AppInfo instance;

    public Context context;

    // FirebaseApp.initializeApp(context): the default app of the process.
    public static synchronized AppInfo init(Context context) {
        if (instance == null) {
            instance = new AppInfo();
            instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return instance;
    }

    public static synchronized AppInfo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public void validate() {
    }

    public String getAppId() {
        return "";
    }
}
