// Stands in for AndroidX RecyclerView.ViewHolder under a renamed name.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListItemHolder extends RecyclerView.ViewHolder {
    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
