/*
 * Builds the whole dialog in code: a padded vertical column with the title on top, then horizontal
 * rows of 40dp circular swatches, placed in a ThemedDialog that a tap outside or the back key also
 * closes. Set titleText, colors and theme before calling show(), because they are read only while
 * the views are built. callback is read when a swatch is tapped, so it can still be set after
 * show().
 */
package picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.ThemedDialog;


/**
 * Colour picker dialog: a title and the given colours as round swatches, four to a row, the
 * current colour (theme) ringed. A tap closes the dialog and hands the colour to callback.
 */
public final class DialogBuilder {
    public final Context context;
    /** The colour shown as current. */
    public int theme;
    public String titleText;
    public int[] colors = new int[0];
    public OnColorPickedListener callback;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public void show() {
        // Sizes are dp times screen density, truncated to whole pixels. At density 2.0 that gives
        // 32px padding, 80px swatches and 16px margins.
        int padding = (int) (16f * context.getResources().getDisplayMetrics().density);
        int size = (int) (40f * context.getResources().getDisplayMetrics().density);
        int margin = (int) (8f * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(18f);
        title.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        title.setPadding(0, 0, 0, padding);
        content.addView(title);
        ThemedDialog dialog = new ThemedDialog(context, 0);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout row = null;
        // An empty colors array leaves only the title. A new row starts at every index divisible
        // by four, so ten colours give rows of 4, 4 and 2. Index 0 always creates a row, so row is
        // set before the first addView.
        for (int i = 0; i < colors.length; i++) {
            if (i % 4 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_HORIZONTAL);
                content.addView(row);
            }
            // Each swatch's listener captures its own copy of the colour.
            final int color = colors[i];
            View swatch = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            // The comparison is exact on the whole int, alpha included. A theme missing from
            // colors rings no swatch, and a colour listed twice is ringed twice.
            if (color == theme) {
                circle.setStroke((int) (3f * context.getResources().getDisplayMetrics().density), Color.rgb(0x42, 0x42, 0x42));
            }
            swatch.setBackground(circle);
            // The dialog is dismissed before the callback runs, so the callback can open another
            // dialog without this one still showing.
            swatch.setOnClickListener(view -> {
                dialog.dismiss();
                if (callback != null) {
                    callback.onColorPicked(color);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
        }
        dialog.setView(content);
        dialog.show();
    }
}
