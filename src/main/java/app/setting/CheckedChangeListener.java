/*
 * Handles a checkbox toggle in a CheckableListAdapter row. It stores the new state on the row's
 * SelectableItem and, when the adapter has a selection state, keeps row 0 in step with the other
 * rows. The list edited and the adapter refreshed are both read from selectionState, not from the
 * adapter's own items field.
 */
package app.setting;

import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.dalmelin.notepad.setting.SettingActivity;

import state.SelectionState;

import java.util.ArrayList;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckableListAdapter adapter;
    public final SelectableItem item;
    public final int position;

    public CheckedChangeListener(CheckableListAdapter adapter, SelectableItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Set first, so the all-checked scan below already sees this row's new value.
        item.checked = isChecked;
        SelectionState selectionState = this.adapter.selectionState;
        if (selectionState != null) {
            ArrayList items = (ArrayList) selectionState.items;
            BaseAdapter adapter = (CheckableListAdapter) selectionState.adapter;
            int mask = SettingActivity.DEFAULT_FLAGS;
            boolean allSelected = true;
            // Row 0 toggles every item; any other row updates row 0 to show whether all are checked.
            if (position == 0) {
                for (int i = 1; i < items.size(); i++) {
                    ((SelectableItem) items.get(i)).checked = isChecked;
                }
            } else {
                // Starts at 1 to skip row 0 itself; for example, rows [row0, A checked, B
                // unchecked] leave row 0 unchecked, while checking B then makes it checked.
                for (int i = 1; i < items.size(); i++) {
                    boolean z = ((SelectableItem) items.get(i)).checked;
                    if (!z) {
                        allSelected = false;
                    }
                }
                ((SelectableItem) items.get(0)).checked = allSelected;
            }

            // This redraws every row; getView detaches listeners before calling setChecked, so the
            // redraw does not re-enter this method.
            adapter.notifyDataSetChanged();
        }
    }
}
