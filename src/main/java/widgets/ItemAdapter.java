package widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmelin.notepad.easy.fast.note.pro.R;

import java.util.ArrayList;

/**
 * Sample rows of the list widget previews on the add-widget screen, drawn like the widget's rows.
 */
public final class ItemAdapter extends BaseAdapter {
    public final ArrayList<ListItem> items = new ArrayList<>();

    public ItemAdapter() {
    }

    public ItemAdapter(Object unused) {
        this();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_note_item, parent, false);
        ListItem item = this.items.get(position);
        ((TextView) view.findViewById(R.id.widget_item_title)).setText(item.title);
        ((TextView) view.findViewById(R.id.widget_item_content)).setText(item.content);
        return view;
    }
}
