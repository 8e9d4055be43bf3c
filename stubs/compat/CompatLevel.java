// Stand-in for a renamed AndroidX core compat holder whose static int the start helpers read
// before starting an activity (also reached as app.compat.CompatLevel and a0.h_2.a).
package compat;

import android.os.Build;

public final class CompatLevel {
    public static final int level = Build.VERSION.SDK_INT;

    private CompatLevel() {
    }
}
