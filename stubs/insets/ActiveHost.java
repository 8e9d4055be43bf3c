// Stand-in for AndroidX OnApplyWindowInsetsListener, renamed into this package.
package insets;

import android.view.View;

import n0.t1_2;

public interface ActiveHost {
    t1_2 applyWindowInsets(View v, t1_2 insets);
}
