/*
 * Caches a row's root, checkbox and title views so that recycled rows skip the findViewById
 * lookups.
 */
package app.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public final class ItemViewHolder {
    public CheckBox checkBox;
    public View rootView;
    public TextView titleView;
}
