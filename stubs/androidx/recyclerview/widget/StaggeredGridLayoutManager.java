// Stands in for AndroidX StaggeredGridLayoutManager: vertical columns, each item going into the
// shortest column. R8 names the app reads: p = span count, q = the spans (Span),
// w = reverse layout.
package androidx.recyclerview.widget;

import android.view.View;

import java.util.ArrayList;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public int p;
    public Span[] q;
    public boolean w;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        p = Math.max(1, spanCount);
        q = new Span[p];
        for (int i = 0; i < p; i++) {
            q[i] = new Span(this);
        }
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    public int getSpanCount() {
        return p;
    }

    @Override
    protected int columns() {
        return p;
    }

    @Override
    protected boolean staggered() {
        return true;
    }

    @Override
    public void layout(int width, int height) {
        super.layout(width, height);
        for (Span span : q) {
            span.a.clear();
        }
        int colWidth = Math.max(1, (width - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight()) / p);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int col = Math.min(p - 1, Math.max(0, (child.getLeft() - recyclerView.getPaddingLeft()) / colWidth));
            q[col].a.add(child);
        }
    }

    /**
     * One column of item views. R8 names the app reads: a = the span's item views, f = its layout
     * manager, e(start, end, completelyVisible, acceptPartial) = findOneVisibleChild's adapter position.
     */
    public static class Span {
        public final ArrayList a = new ArrayList();
        public final StaggeredGridLayoutManager f;

        public Span(StaggeredGridLayoutManager manager) {
            this.f = manager;
        }

        public int e(int start, int end, boolean completelyVisible, boolean acceptPartial) {
            int step = end > start ? 1 : -1;
            for (int i = start; i != end; i += step) {
                View child = (View) a.get(i);
                if (f.isVisible(child)) {
                    return f.recyclerView.getChildAdapterPosition(child);
                }
            }
            return -1;
        }
    }
}
