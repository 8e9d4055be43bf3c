package app.aichat;

import android.view.View;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

/**
 * Holds the footer text. ChatAdapter assigns textView after construction.
 */
public final class FooterViewHolder extends RecyclerViewHolder {
    public TextView textView;

    public FooterViewHolder(View view) {
        super(view);
    }
}
