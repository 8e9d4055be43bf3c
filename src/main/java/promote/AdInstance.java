package promote;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * An education tooltip (kind 19): a short text shown in a popup next to a view until it is
 * tapped or dismissed.
 */
public final class AdInstance {
    public final int kind;
    public PopupWindow popup;

    public AdInstance(int kind) {
        this.kind = kind;
    }

    /**
     * Shows text next to anchor: below it when below is set, otherwise above it.
     */
    public final void showMessage(String text, View anchor, boolean below) {
        dismiss();
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        TextView textView = new TextView(anchor.getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        int padding = (int) (12 * anchor.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setBackground(new ColorDrawable(0xE0303030));
        PopupWindow window = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        textView.setOnClickListener(v -> dismiss());
        this.popup = window;
        if (below) {
            window.showAsDropDown(anchor);
        } else {
            textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            window.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], location[1] - textView.getMeasuredHeight());
        }
    }

    public final void show(String text, View anchor, boolean below) {
        showMessage(text, anchor, below);
    }

    /** Takes the tooltip away (the add-widget screen's tip, when the user scrolls or acts). */
    public final void cancel() {
        dismiss();
    }

    public final void dismiss() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
