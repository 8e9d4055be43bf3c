// Stand-in for AndroidX ViewPager (renamed into this package), as far as its window-insets
// listener reaches it: a view group with children.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewGroupHolder extends FrameLayout {
    public ViewGroupHolder(Context context) {
        super(context);
    }

    public ViewGroupHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
