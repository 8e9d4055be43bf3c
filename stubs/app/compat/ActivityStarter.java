// Stand-in for AndroidX ActivityCompat's start helpers, renamed into this package.
package app.compat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityStarter {
    private ActivityStarter() {
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }

    public static void startActivity(Activity activity, Intent intent, Bundle options) {
        activity.startActivity(intent, options);
    }
}
