/*
 * Forwards a click on an attachment row to the adapter's itemClickListener, looked up when the
 * click happens, with the view and position captured when the row was bound.
 */
package app.notedetail.attachment;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements View.OnClickListener {
    public final AttachmentAdapter adapter;

    public final View view;

    public final int position;

    public ItemClickListener(AttachmentAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        int position = this.position;
        AdapterView.OnItemClickListener listener = this.adapter.itemClickListener;
        if (listener != null) {
            // The parent is null and the id is 0, so receivers must rely on the view and position.
            listener.onItemClick(null, view, position, 0L);
        }
    }
}
