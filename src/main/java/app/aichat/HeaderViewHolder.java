/*
 * Row holder for message type 0, such as the greeting row; ChatAdapter assigns its text view.
 */
package app.aichat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
