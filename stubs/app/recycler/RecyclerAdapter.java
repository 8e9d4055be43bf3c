// Stands in for AndroidX RecyclerView.Adapter under a renamed name. Its subclasses override
// createViewHolder/bindViewHolder directly, so onCreateViewHolder/onBindViewHolder hand on to them.
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Override
    public VH onCreateViewHolder(RecyclerView parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindViewHolder(holder, position);
    }
}
