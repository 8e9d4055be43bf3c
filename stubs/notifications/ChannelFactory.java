// Stand-in for AndroidX NotificationChannel helpers, renamed into this package: the app's notice
// channel (auto-backup failure, user tips, exact-alarm prompt; also reached as compat.ChannelFactory).
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.net.Uri;

public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel("notepad_notice", "Notices", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setSound(NotificationChannel channel, Uri sound) {
        channel.setSound(sound, android.app.Notification.AUDIO_ATTRIBUTES_DEFAULT);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}
