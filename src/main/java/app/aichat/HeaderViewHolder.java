package app.aichat;

import android.view.View;
import android.widget.TextView;

import recycler.RecyclerViewHolder;

/**
 * Holds the header text. ChatAdapter assigns textView after construction.
 */
public final class HeaderViewHolder extends RecyclerViewHolder {
    public TextView textView;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
