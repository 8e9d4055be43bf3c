/*
 * Holds the views of one reply row, looked up once in ChatAdapter.onCreateViewHolder so that each
 * bind can toggle them without searching the layout.
 */
package app.aichat;

import android.view.View;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandedMessageViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public AVLoadingIndicatorView loadingView;
    public View headerView;
    public TextView errorView;
    public View contentView;
    public View footerView;
    public View retryView;
    public View shareView;
    public View editView;

    public ExpandedMessageViewHolder(View view) {
        super(view);
    }
}
