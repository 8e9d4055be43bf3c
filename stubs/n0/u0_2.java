// Stand-in for AndroidX ViewCompat's insets calls (renamed by the shrinker): h = onApplyWindowInsets
// and b = dispatchApplyWindowInsets; no view here consumes insets, so both hand them back.
package n0;

import android.view.View;

public final class u0_2 {
    private u0_2() {
    }

    public static t1_2 h(View view, t1_2 insets) {
        return insets;
    }

    public static t1_2 b(View view, t1_2 insets) {
        return insets;
    }
}
