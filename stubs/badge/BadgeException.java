// Stand-in for ShortcutBadger's ShortcutBadgeException renamed into this package.
package badge;

public class BadgeException extends Exception {
    public BadgeException(String message) {
        super(message);
    }
}
