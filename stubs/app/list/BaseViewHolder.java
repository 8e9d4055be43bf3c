// Stands in for AndroidX RecyclerView.ViewHolder under a renamed name; getAdapterPos() is
// getAdapterPosition().
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public final int getAdapterPos() {
        return getAdapterPosition();
    }
}
