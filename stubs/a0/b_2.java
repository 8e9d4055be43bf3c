// Stand-in for AndroidX ActivityCompat under its R8 name: b(activity, intent, requestCode,
// options) = startActivityForResult.
package a0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class b_2 {
    private b_2() {
    }

    public static void b(Activity activity, Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
    }
}
