// Stand-in for Glide's ViewTarget, renamed into this package: the view only.
package app.viewtarget;

import android.widget.ImageView;

public class ViewTarget {
    public final ImageView view;

    public ViewTarget(ImageView view) {
        this.view = view;
    }
}
