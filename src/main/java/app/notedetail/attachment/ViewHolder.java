/*
 * Holds one row's child views, found once at inflation and stored in the row's tag by
 * AttachmentAdapter so that recycled rows reuse them.
 */
package app.notedetail.attachment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    public TextView infoText;

    public ImageView thumbView;

    public ImageView iconView;

    public View row;
}
