// Stand-in for AndroidX NotificationCompat: its Builder builds the notification with the platform
// builder from the fields set on it.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.widget.RemoteViews;
import android.content.Context;

public class NotificationCompat {
    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public final Context context;
        public final String channelId;
        public CharSequence contentTitle;
        public CharSequence contentText;
        public PendingIntent contentIntent;
        public int priority;
        public int visibility;
        public final Notification notification = new Notification();
        public RemoteViews contentView;
        public RemoteViews bigContentView;
        public RemoteViews headsUpContentView;
        private BigTextStyle style;
        private DecoratedCustomViewStyle customViewStyle;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            notification.when = System.currentTimeMillis();
        }

        public static CharSequence clip(CharSequence text) {
            if (text == null) return null;
            return text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
        }

        public void setStyle(BigTextStyle style) {
            this.style = style;
        }

        public void setStyle(DecoratedCustomViewStyle style) {
            this.customViewStyle = style;
        }

        public void setFlag(int mask, boolean value) {
            if (value) notification.flags |= mask;
            else notification.flags &= ~mask;
        }

        public void setLights(int argb, int onMs, int offMs) {
            notification.ledARGB = argb;
            notification.ledOnMS = onMs;
            notification.ledOffMS = offMs;
            setFlag(Notification.FLAG_SHOW_LIGHTS, onMs != 0 && offMs != 0);
        }

        public void setSound(android.net.Uri sound) {
            notification.sound = sound;
        }

        public void setDefaults(int defaults) {
            notification.defaults = defaults;
        }

        public Notification build() {
            Notification.Builder b = channelId != null ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            b.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent)
                    .setSmallIcon(notification.icon).setWhen(notification.when).setPriority(priority)
                    .setDefaults(notification.defaults).setVibrate(notification.vibrate)
                    .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            b.setVisibility(visibility);
            if (notification.sound != null) {
                b.setSound(notification.sound);
            }
            if ((notification.flags & Notification.FLAG_SHOW_LIGHTS) != 0) {
                b.setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
            }
            if (style != null) {
                b.setStyle(new Notification.BigTextStyle().bigText(style.bigText != null ? style.bigText : contentText));
            }
            // Custom views go to builder methods that exist only from API 24, with no version
            // check; NotificationCompat sets the notification's view fields on older releases.
            if (contentView != null) {
                b.setCustomContentView(contentView);
            }
            if (bigContentView != null) {
                b.setCustomBigContentView(bigContentView);
            }
            if (headsUpContentView != null) {
                b.setCustomHeadsUpContentView(headsUpContentView);
            }
            // Both styles may be set here, and the decorated one wins; NotificationCompat keeps
            // one style, the last one set.
            if (customViewStyle != null) {
                b.setStyle(new Notification.DecoratedCustomViewStyle());
            }
            Notification n = b.build();
            n.flags |= notification.flags;
            return n;
        }
    }

    /** The expanded notification shows the builder's whole content text. */
    public static class BigTextStyle {
        public CharSequence bigText;

        public BigTextStyle() {
        }
    }

    /** The builder's custom views shown inside the system decoration. */
    public static class DecoratedCustomViewStyle {
        public DecoratedCustomViewStyle() {
        }
    }
}
