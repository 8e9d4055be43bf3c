/*
 * Holds the flags, service type and notification for running a service in the foreground. The
 * values are fixed at construction.
 */
package active.service;

import android.app.Notification;

public final class ForegroundServiceConfig {
    public int kind;
    public final int mFlags;
    public final Notification mNotification;
    public final int mServiceType;

    public ForegroundServiceConfig(int flags, int serviceType, Notification notification) {
        this.kind = 1;
        this.mFlags = flags;
        this.mNotification = notification;
        this.mServiceType = serviceType;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                // The text labels mFlags as mNotificationId and leaves out mServiceType.
                return "ForegroundServiceConfig{mNotificationId=" + this.mFlags + ", mNotification=" + this.mNotification + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Reorders the arguments: i becomes mFlags and i2 becomes mServiceType.
     */
    public ForegroundServiceConfig(int i, Notification notification, int i2) {
        this(i, i2, notification);
    }
}
