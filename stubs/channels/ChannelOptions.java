// Stand-in for AndroidX NotificationChannelCompat helpers, renamed into this package.
package channels;

import android.app.NotificationChannel;

public final class ChannelOptions {
    private ChannelOptions() {
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
