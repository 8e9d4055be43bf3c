// Stands in for AndroidX GridLayoutManager: vertical rows of spanCount equal columns.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Clamps span counts below 1 to 1, where AndroidX throws.
 */
public class GridLayoutManager extends LinearLayoutManager {
    public int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = Math.max(1, spanCount);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    protected int columns() {
        return spanCount;
    }
}
