// Stand-in for ShortcutBadger renamed into this package: no launcher here shows badges, so every
// count is refused as ShortcutBadger refuses an unsupported launcher.
package badge;

import android.content.Context;

public final class BadgeUpdater {
    private BadgeUpdater() {
    }

    public static void applyCount(Context context, int count) throws BadgeException {
        throw new BadgeException("No default launcher available");
    }
}
