package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import r1.c1_2;
import ui.spread.SpreadLinearLayout;

/**
 * A note row of the note list; the adapter fills the views when it creates the holder.
 */
public class NoteViewHolder extends c1_2 {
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
