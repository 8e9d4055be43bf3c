/*
 * Step buttons for the font style dialog: mode 0 enlarges the text size, other modes shrink it, in
 * steps of 2 within 12 to 42. After each press the size label shows the current value and the
 * preview is redrawn.
 */
package app.notedetail.listeners;

import android.view.View;
import android.widget.TextView;

import app.colorpicker.FontStyle;
import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class FontSizeClickListener implements View.OnClickListener {
    public final TextView sizeLabel;
    public final NoteDetailActivity activity;
    public final TextView labelA;
    public final TextView labelB;
    public final View container;
    public final int mode;

    public FontSizeClickListener(NoteDetailActivity noteDetailActivity, TextView textView, TextView textView2, TextView textView3, View view, int i)
    {
        this.mode = i;
        this.activity = noteDetailActivity;
        this.sizeLabel = textView;
        this.labelA = textView2;
        this.labelB = textView3;
        this.container = view;
    }

    @Override
    public final void onClick(View v)
    {
        TextView sizeLabel;
        NoteDetailActivity activity;
        switch (this.mode) {
            case 0: {
                activity = this.activity;
                sizeLabel = this.sizeLabel;
                FontStyle fontStyle = activity.fontStyle;
                // Grows only from below 42, e.g. 40 becomes 42 and 42 stays 42; from an odd size
                // such as 41 it would reach 43.
                if (fontStyle.textSize < 42) {
                    fontStyle.textSize += 2;
                }
                // The label is rewritten even when the size did not change.
                sizeLabel.setText(String.valueOf(fontStyle.textSize));
                this.activity.updateFontStylePreview(this.labelA, this.labelB, this.container, true);
                return;
            }
            default: {
                activity = this.activity;
                sizeLabel = this.sizeLabel;
                FontStyle fontStyle = activity.fontStyle;
                // Shrinks only from above 12, e.g. 14 becomes 12 and 12 stays; 13 would become 11.
                if (fontStyle.textSize > 12) {
                    fontStyle.textSize -= 2;
                }
                sizeLabel.setText(String.valueOf(fontStyle.textSize));
                this.activity.updateFontStylePreview(this.labelA, this.labelB, this.container, true);
                return;
            }
        }
    }
}
