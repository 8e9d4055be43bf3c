package app.colorpicker;

import android.view.View;
import android.widget.ImageView;

import app.recycler.RecyclerHolder;

public final class ColorViewHolder extends RecyclerHolder {
    /**
     * The constructor leaves these null; ColorAdapter.createViewHolder fills in all three.
     */
    public ImageView colorView, checkBackground, checkIcon;

    public ColorViewHolder(View view) {
        super(view);
    }
}
