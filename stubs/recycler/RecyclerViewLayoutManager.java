// Stands in for AndroidX RecyclerView.LayoutManager (the app names it recycler.RecyclerViewLayoutManager):
// measures and places every item view of the RecyclerView stand-in, in columns (spanCount) or in one
// horizontal row; columns fill row by row (grid) or into the shortest column (staggered).
package recycler;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewLayoutManager {
    public RecyclerView recyclerView;
    private Rect[] frames = new Rect[0];

    /** Number of columns in a vertical layout. */
    protected int columns() {
        return 1;
    }

    /** True when items go into the shortest column instead of filling rows. */
    protected boolean staggered() {
        return false;
    }

    public boolean canScrollVertically() {
        return true;
    }

    public boolean canScrollHorizontally() {
        return !canScrollVertically();
    }

    public int getItemCount() {
        return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
    }

    public int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public View getChildAt(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    public View findViewByPosition(int position) {
        RecyclerView.ViewHolder holder = recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    public void smoothScrollToPosition(RecyclerView view, int position) {
        view.scrollToPosition(position);
    }

    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        view.scrollToPosition(position);
    }

    /** Measures every item view and works out its frame; returns the content width and height. */
    public int[] measure(int widthSpec, int heightSpec) {
        RecyclerView rv = recyclerView;
        int count = rv.getChildCount();
        frames = new Rect[count];
        int padH = rv.getPaddingLeft() + rv.getPaddingRight();
        int padV = rv.getPaddingTop() + rv.getPaddingBottom();
        if (!canScrollVertically()) {
            int x = rv.getPaddingLeft();
            int maxH = 0;
            int avail = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED ? 0 : View.MeasureSpec.getSize(heightSpec) - padV;
            for (int i = 0; i < count; i++) {
                View child = rv.getChildAt(i);
                Rect off = rv.getItemOffsets(child);
                measureChild(child, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), cellSpec(child, false, avail - off.top - off.bottom));
                int w = child.getMeasuredWidth() + off.left + off.right + marginsH(child);
                int h = child.getMeasuredHeight() + off.top + off.bottom + marginsV(child);
                frames[i] = frame(child, off, x, rv.getPaddingTop());
                x += w;
                maxH = Math.max(maxH, h);
            }
            return new int[] {x + rv.getPaddingRight(), maxH + padV};
        }
        int width = View.MeasureSpec.getSize(widthSpec) - padH;
        int cols = Math.max(1, columns());
        int colWidth = Math.max(0, width / cols);
        int[] colBottoms = new int[cols];
        int rowTop = 0;
        int rowBottom = 0;
        for (int i = 0; i < count; i++) {
            View child = rv.getChildAt(i);
            Rect off = rv.getItemOffsets(child);
            measureChild(child, cellSpec(child, true, colWidth - off.left - off.right - marginsH(child)), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight() + off.top + off.bottom + marginsV(child);
            int col;
            int top;
            if (staggered()) {
                col = 0;
                for (int c = 1; c < cols; c++) {
                    if (colBottoms[c] < colBottoms[col]) {
                        col = c;
                    }
                }
                top = colBottoms[col];
            } else {
                col = i % cols;
                if (col == 0) {
                    rowTop = rowBottom;
                }
                top = rowTop;
            }
            frames[i] = frame(child, off, rv.getPaddingLeft() + col * colWidth, rv.getPaddingTop() + top);
            colBottoms[col] = top + h;
            rowBottom = Math.max(rowBottom, top + h);
        }
        int bottom = 0;
        for (int b : colBottoms) {
            bottom = Math.max(bottom, b);
        }
        return new int[] {width + padH, Math.max(bottom, rowBottom) + padV};
    }

    public void layout(int width, int height) {
        RecyclerView rv = recyclerView;
        for (int i = 0; i < rv.getChildCount() && i < frames.length; i++) {
            Rect f = frames[i];
            rv.getChildAt(i).layout(f.left, f.top, f.right, f.bottom);
        }
    }

    private static Rect frame(View child, Rect off, int x, int y) {
        int left = x + off.left + marginLeft(child);
        int top = y + off.top + marginTop(child);
        return new Rect(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    private static int cellSpec(View child, boolean horizontal, int size) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int want = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : (horizontal ? lp.width : lp.height);
        if (size <= 0 && want < 0) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        if (want >= 0) {
            return View.MeasureSpec.makeMeasureSpec(want, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(Math.max(0, size), want == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    private static void measureChild(View child, int widthSpec, int heightSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp != null && lp.width >= 0 && View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        }
        if (lp != null && lp.height >= 0 && View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        }
        child.measure(widthSpec, heightSpec);
    }

    private static int marginLeft(View child) {
        return child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).leftMargin : 0;
    }

    private static int marginTop(View child) {
        return child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).topMargin : 0;
    }

    private static int marginsH(View child) {
        return child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).leftMargin + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).rightMargin : 0;
    }

    private static int marginsV(View child) {
        return child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).topMargin + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin : 0;
    }

    /** Adapter position of the first item view that shows inside the list's visible area. */
    public int findFirstVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            if (isVisible(rv.getChildAt(i))) {
                return rv.getChildAdapterPosition(rv.getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** Adapter position of the last item view that shows inside the list's visible area. */
    public int findLastVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        for (int i = rv == null ? -1 : rv.getChildCount() - 1; i >= 0; i--) {
            if (isVisible(rv.getChildAt(i))) {
                return rv.getChildAdapterPosition(rv.getChildAt(i));
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public boolean isVisible(View child) {
        RecyclerView rv = recyclerView;
        int sx = rv.getScrollX();
        int sy = rv.getScrollY();
        if (rv.getWidth() == 0 && rv.getHeight() == 0) {
            return true;
        }
        return child.getRight() > sx && child.getLeft() < sx + rv.getWidth() && child.getBottom() > sy && child.getTop() < sy + rv.getHeight();
    }
}
