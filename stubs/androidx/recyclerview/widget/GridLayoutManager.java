// Stands in for AndroidX GridLayoutManager: vertical rows of spanCount equal columns.
// The app calls the R8-shortened (int spanCount) constructor.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public int spanCount;

    public GridLayoutManager(int spanCount) {
        super(null, VERTICAL, false);
        this.spanCount = Math.max(1, spanCount);
    }

    public GridLayoutManager(Context context, int spanCount) {
        this(spanCount);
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
