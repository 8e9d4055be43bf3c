// Stand-in for AndroidX NotificationManagerCompat (areNotificationsEnabled).
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    public final Context context;

    private NotificationManagerCompat(Context context) {
        this.context = context;
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The platform call exists from API 24; the library checks app ops on older releases.
        return manager == null || manager.areNotificationsEnabled();
    }
}
