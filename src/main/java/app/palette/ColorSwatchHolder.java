package app.palette;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A colour swatch row of the second kind of the category colour list; the adapter fills the views
 * right after inflation.
 */
public final class ColorSwatchHolder extends RecyclerView.ViewHolder {
    public ImageView checkMark;
    public ImageView highlight;
    public ImageView swatch;

    public ColorSwatchHolder(View view) {
        super(view);
    }
}
