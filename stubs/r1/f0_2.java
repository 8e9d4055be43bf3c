// Stands in for AndroidX RecyclerView.Adapter under its R8 names:
// g(parent, viewType) = onCreateViewHolder.
package r1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 extends RecyclerView.Adapter<c1_2> {
    public abstract c1_2 g(RecyclerView parent, int viewType);

    @Override
    public final c1_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        return g(parent, viewType);
    }
}
