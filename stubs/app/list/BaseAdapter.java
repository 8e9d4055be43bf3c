// Stands in for AndroidX RecyclerView.Adapter under a renamed name; the other renamed adapter
// names (recycler.RecyclerAdapter, app.recycler.RecyclerAdapter) extend it.
package app.list;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
