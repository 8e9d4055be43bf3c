// Stands in for AndroidX StaggeredGridLayoutManager.Span (the app names it recycler.StaggeredSpan).
// R8 names the app reads: a = the span's item views, f = its layout manager,
// e(start, end, completelyVisible, acceptPartial) = findOneVisibleChild's adapter position.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public class StaggeredSpan {
    public final ArrayList a = new ArrayList();
    public final StaggeredGridLayoutManager f;

    public StaggeredSpan(StaggeredGridLayoutManager manager) {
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
