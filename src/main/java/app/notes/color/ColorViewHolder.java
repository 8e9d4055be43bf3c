/*
 * Holder for a palette item's swatch and two check-mark images, which onCreateViewHolder assigns
 * right after construction.
 */
package app.notes.color;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView swatch;
    public ImageView checkTop;
    public ImageView checkBottom;

    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
