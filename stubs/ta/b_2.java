// Stand-in for Play-services InstantApps/Wrappers (obfuscated): not an instant app.
package ta;

import android.content.Context;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a(Context context) {
        return INSTANCE;
    }

    public boolean e() {
        return false;
    }
}
