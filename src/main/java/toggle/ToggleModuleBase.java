package toggle;

import android.app.Application;
import android.net.Uri;

import modules.AppModule;

/**
 * The notification-bar toggle in the :active process: on start, the toggle notification is shown
 * again if the user has it opened (the ToggleData provider keeps that choice).
 */
public abstract class ToggleModuleBase extends AppModule {

    @Override
    public void init(Application application) {
        try {
            Uri uri = Uri.parse("content://" + application.getPackageName() + ".ToggleData");
            application.getContentResolver().call(uri, "METHOD_UPDATE_TOGGLE", null, null);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
