/*
 * Builds and shows the home screen's filter bottom sheet and converts dp to pixels. showNotes
 * inflates the sheet, uses addRow to fill it with five fixed filter rows and then one row per
 * category, and wires each row. A fixed row's tap closes the sheet and posts a FilterState on the
 * default EventBus. A category row's tap and long press go to ActionClickListener and
 * ItemLongClickListener. The "new category" row opens EditCategoryActivity for a result.
 */
package display;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.category.Category;
import app.listener.ItemLongClickListener;
import app.ui.click.ActionClickListener;

import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.home.category.EditCategoryActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import events.FilterState;

/**
 * Screen-size helpers of the app.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** Converts density-independent pixels to pixels on this device. */
    public static float dpToPx(Context context, float dp) {
        // For example, 16 dp on a screen of density 2.75 gives 44 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Shows the home screen's filter sheet: all notes, reminders, to-do lists, archive and trash,
     * then each category with its colour and note count (tap filters by it, long press edits it),
     * and "new category".
     */
    public static void showNotes(android.app.Activity activity, List categories) {
        // Nothing is shown for an activity that is closing, because a dialog cannot be attached to
        // a window that is going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View sheet = inflater.inflate(R.layout.h1_filter_sheet, null);
        ViewGroup fixed = sheet.findViewById(R.id.h1_filter_fixed);
        // Each row is {filter type, icon drawable, label string}. The type follows FilterState's
        // numbering: {4, filter_reminder, ...} posts type 4, reminders, and 7 is the to-do list
        // filter.
        int[][] rows = {{1, R.drawable.oz, R.string.h1_filter_all}, {4, R.drawable.filter_reminder, R.string.h1_filter_reminders},
                {7, R.drawable.x7, R.string.h1_filter_todo}, {2, R.drawable.td, R.string.h1_filter_archive}, {3, R.drawable.p5, R.string.h1_filter_trash}};
        for (int[] row : rows) {
            View item = addRow(inflater, fixed, activity.getDrawable(row[1]), activity.getString(row[2]), null);
            item.setOnClickListener(v -> {
                dialog.dismiss();
                // This constructor stores row[1] as iconId and sets hasIcon, so the filter button
                // shows that drawable.
                EventBus.getDefault().post(new FilterState(row[0], row[1]));
            });
        }
        ViewGroup container = sheet.findViewById(R.id.h1_filter_categories);
        for (Object object : categories) {
            // The raw list must hold only Category objects, or this cast throws.
            Category category = (Category) object;
            Drawable icon = activity.getDrawable(R.drawable.p3);
            if (icon != null) {
                // mutate gives this row its own drawable state, so the tint does not spread to
                // other uses of the same drawable.
                icon = icon.mutate();
                try {
                    // The colour is stored as a decimal integer string. A value that won't parse
                    // is logged and leaves the icon untinted.
                    icon.setTint(Integer.parseInt(category.getColor()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The count column shows category.index and is visible for every category row.
            View item = addRow(inflater, container, icon, category.getName(), String.valueOf(category.index));
            item.setTag(category);
            item.setOnClickListener(new ActionClickListener(icon, (android.view.KeyEvent.Callback) item, (Object) dialog, 4));
            item.setOnLongClickListener(new ItemLongClickListener(activity, item, dialog));
        }
        sheet.findViewById(R.id.h1_filter_new_category).setOnClickListener(v -> {
            dialog.dismiss();
            // The result comes back to the activity's onActivityResult with request code 10086.
            activity.startActivityForResult(new Intent(activity, EditCategoryActivity.class), 10086);
        });
        dialog.setContentView(sheet);
        dialog.show();
        // The sheet is forced fully open after show, so every category row is reachable without
        // dragging it up first.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * The row is inflated with attachToRoot false and then added by hand, so the row itself is
     * returned rather than the parent. The fixed rows pass a null count, which hides the count
     * view.
     */
    private static View addRow(LayoutInflater inflater, ViewGroup parent, Drawable icon, String name, String count) {
        View row = inflater.inflate(R.layout.h1_filter_row, parent, false);
        ((ImageView) row.findViewById(R.id.h1_filter_icon)).setImageDrawable(icon);
        ((TextView) row.findViewById(R.id.h1_filter_name)).setText(name);
        TextView countView = row.findViewById(R.id.h1_filter_count);
        countView.setText(count);
        countView.setVisibility(count == null ? View.GONE : View.VISIBLE);
        parent.addView(row);
        return row;
    }
}
