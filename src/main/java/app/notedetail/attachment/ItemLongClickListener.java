/*
 * One long-click class serves two lists. kind decides whether adapter and item are cast to
 * AttachmentAdapter and a row View, or to AbsNoteListAdapter and a NoteItem. The attachment case
 * forwards to the adapter's itemLongClickListener. The other case reports the item to
 * holderFactory, but only while the adapter is not selectable.
 */
package app.notedetail.attachment;

import android.view.View;
import android.widget.AdapterView;

import com.dalmelin.notepad.home.notelist.adapter.AbsNoteListAdapter;
import listitem.NoteItem;
import selection.ItemSelectionListener;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * Typed as Object because its class depends on kind; a kind that does not match the objects
     * fails with ClassCastException in onLongClick.
     */
    public final Object adapter;

    public final Object item;

    public final int position;

    // 0: attachment list row, otherwise: note list item
    public final int kind;

    public ItemLongClickListener(Object adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch(kind) {
            case 0:
                AttachmentAdapter adapter = (AttachmentAdapter) this.adapter;
                View view2 = (View) this.item;
                int position = this.position;
                AdapterView.OnItemLongClickListener listener = adapter.itemLongClickListener;
                if (listener != null) {
                    listener.onItemLongClick(null, view2, position, 0L);
                }
                // Returns true even when there is no listener, so the long press is consumed and
                // no ordinary click follows it.
                return true;
            default:
                AbsNoteListAdapter adapter1 = (AbsNoteListAdapter) this.adapter;
                NoteItem noteItem = (NoteItem) this.item;
                if (!adapter1.selectable) {
                    ItemSelectionListener holderFactory = adapter1.holderFactory;
                    if (holderFactory != null) {
                        holderFactory.onItemSelected(noteItem);
                    }
                }
                return true;
        }
    }
}
