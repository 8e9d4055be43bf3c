package app.notes.color;

import android.view.View;
import android.widget.ImageView;

import recycler.ListViewHolder;

public final class ColorViewHolder extends ListViewHolder {
    /**
     * Null until ColorPaletteAdapter.onCreateViewHolder assigns all three views after
     * construction.
     */
    public ImageView swatch;
    public ImageView checkTop;
    public ImageView checkBottom;

    public ColorViewHolder(View itemView) {
        super(itemView);
    }
}
