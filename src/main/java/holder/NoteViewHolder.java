package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import ui.spread.SpreadLinearLayout;

/**
 * A note row of the note list; the adapter fills the views when it creates the holder.
 */
public class NoteViewHolder extends RecyclerView.ViewHolder {
    public View clickView;
    public SpreadLinearLayout spreadLayout;
    public ImageView colorDot;
    public TextView titleView;
    public TextView contentView;
    public TextView dateView;
    public ImageView checkView;
    public ImageView selectView;
    public ImageView statusIcon;
    public ImageView serverIcon;
    public ImageView attachmentIcon;
    public View mediaContainer;
    public ImageView firstMediaIcon;
    public ImageView secondMediaIcon;

    public NoteViewHolder(View itemView) {
        super(itemView);
    }
}
