// Stand-in for AndroidX NotificationCompat.BigTextStyle, renamed into this package: the expanded
// notification shows the builder's whole content text.
package notifications;

public class BigTextLayout {
    public CharSequence bigText;

    public BigTextLayout() {
    }
}
