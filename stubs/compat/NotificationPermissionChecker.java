// Stand-in for AndroidX NotificationManagerCompat (areNotificationsEnabled), renamed into this package.
package compat;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationPermissionChecker {
    public final Context context;

    public NotificationPermissionChecker(Context context) {
        this.context = context;
    }

    public boolean areNotificationsEnabled() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager == null || manager.areNotificationsEnabled();
    }
}
