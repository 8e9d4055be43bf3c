/*
 * Holds the swatch, highlight and check-mark views of one color cell; ColorAdapter fills these
 * views right after creating the holder.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkMark;
    public ImageView highlight;
    public ImageView swatch;

    public ColorViewHolder(View view) {
        super(view);
    }
}
