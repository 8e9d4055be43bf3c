package app.colorpicker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor leaves these null; ColorAdapter.onCreateViewHolder fills in all three.
     */
    public ImageView colorView, checkBackground, checkIcon;

    public ColorViewHolder(View view) {
        super(view);
    }
}
