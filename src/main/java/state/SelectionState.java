package state;

import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * The rows of a checkable list and the adapter that shows them, shared by the row listeners so a
 * change to one row can update the others and redraw the list.
 */
public final class SelectionState {
    public final ArrayList items;
    public final BaseAdapter adapter;

    public SelectionState(ArrayList items, BaseAdapter adapter) {
        this.items = items;
        this.adapter = adapter;
    }
}
