package modules;

import android.app.Application;

/**
 * Base of every module the Application lists in its ModulesAnnotation. The Application calls
 * onAttach from attachBaseContext, onAppCreate from onCreate and release on low memory.
 * onAppCreate hands on to init, and init to initialize, so a module overrides the one hook it
 * needs.
 */
public abstract class AppModule {

    public void onAttach() {
    }

    public void onAppCreate(Application application) {
        init(application);
    }

    public void init(Application application) {
        initialize(application);
    }

    public void initialize(Application application) {
    }

    public void release() {
    }
}
