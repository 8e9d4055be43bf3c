/*
 * An ImageView target that also stores a fixed size chosen at construction.
 */
package app.viewtarget;

import android.widget.ImageView;

public final class SizedViewTarget extends ViewTarget {
    public final int size;

    public SizedViewTarget(ImageView imageView, int size) {
        super(imageView);
        this.size = size;
    }
}
