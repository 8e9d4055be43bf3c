/*
 * Row holder for message type 1; ChatAdapter assigns its text view after construction.
 */
package app.aichat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public FooterViewHolder(View view) {
        super(view);
    }
}
