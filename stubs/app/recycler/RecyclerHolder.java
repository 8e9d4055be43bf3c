// Stands in for AndroidX RecyclerView.ViewHolder under a renamed name (a recycler.ListItemHolder,
// another name of the same class).
package app.recycler;

import android.view.View;

import recycler.ListItemHolder;

public class RecyclerHolder extends ListItemHolder {
    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
