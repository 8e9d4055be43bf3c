/*
 * Steps the selection's font size up or down by 2 from the selection menu. Mode 0 grows it and any
 * other mode shrinks it. After each click the size TextView is updated and the given
 * TextRenderRunnable is run.
 */
package app.notedetail.listeners;

import android.view.View;
import android.widget.TextView;

import analytics.AnalyticsLogger;
import app.colorpicker.FontStyle;

public final class FontSizeClickListener2 implements View.OnClickListener {
    public final int mode;
    public final FontStyle style;
    public final TextView sizeView;
    public final Runnable action;

    public FontSizeClickListener2(FontStyle fontStyle, TextView textView, TextRenderRunnable textRenderRunnable, int i) {
        this.mode = i;
        this.style = fontStyle;
        this.sizeView = textView;
        this.action = textRenderRunnable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AnalyticsLogger.logEvent("SelectionMenuAddSizeClicked");
                FontStyle fontStyle = this.style;
                int i = fontStyle.textSize;
                // Growth stops at 42: a size of 40 becomes 42, and a click at 42 leaves it at 42.
                // The view and the runnable still update even when the size did not change.
                if (i < 42) {
                    fontStyle.textSize = i + 2;
                }
                this.sizeView.setText(String.valueOf(this.style.textSize));
                this.action.run();
                return;
            default:
                AnalyticsLogger.logEvent("SelectionMenuReduceSizeClicked");
                FontStyle fontStyle2 = this.style;
                int i2 = fontStyle2.textSize;
                // Shrinking stops at 12: a size of 14 becomes 12, and a click at 12 leaves it
                // unchanged.
                if (i2 > 12) {
                    fontStyle2.textSize = i2 - 2;
                }
                this.sizeView.setText(String.valueOf(this.style.textSize));
                this.action.run();
                return;
        }
    }
}
