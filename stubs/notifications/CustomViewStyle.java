// Stand-in for AndroidX NotificationCompat.DecoratedCustomViewStyle, renamed into this package
// (also reached as compat.CustomViewStyle and notification.CustomViewStyle): the builder's custom
// views shown inside the system decoration.
package notifications;

public class CustomViewStyle {
    public CustomViewStyle() {
    }
}
