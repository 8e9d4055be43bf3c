/*
 * Turns a list of SelectableItem rows into checkbox-and-title views, reusing inflated rows through
 * an ItemViewHolder kept as each view's tag. Every bind attaches a fresh CheckedChangeListener
 * that carries this adapter, the row's item and its position; that listener writes the new state
 * back to the item and to the shared selectionState. The fields are public and unset here, so
 * callers must fill them before the list is shown.
 */
package app.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import java.util.List;

public final class CheckableListAdapter extends BaseAdapter {
    /**
     * Must be set before the adapter is attached, because getCount and getView use it without a
     * null check; getView casts every element to SelectableItem.
     */
    public List items;
    public LayoutInflater inflater;
    public state.SelectionState selectionState;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectableItem item = (SelectableItem) items.get(position);
        ItemViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.m_, parent, false);
            viewHolder = new ItemViewHolder();
            viewHolder.rootView = convertView;
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.a4p);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.any);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        // Detach the old listener before setChecked; otherwise a recycled row's previous listener
        // would fire for the new state and change the wrong item.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(item.checked);
        // A new listener per bind captures this row's current item and position, so a recycled
        // view never toggles the item it showed before.
        viewHolder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, item, position));
        viewHolder.titleView.setText(item.label.getName());
        return convertView;
    }
}
