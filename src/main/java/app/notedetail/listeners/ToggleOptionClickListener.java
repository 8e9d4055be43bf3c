/*
 * Toggle buttons for the font style dialog: mode 0 flips bold, mode 1 italic and any other mode
 * underline on the activity's FontStyle, and the preview is then redrawn.
 */
package app.notedetail.listeners;

import android.view.View;
import android.widget.TextView;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

public final class ToggleOptionClickListener implements View.OnClickListener {
    public final NoteDetailActivity activity;
    public final TextView labelA;
    public final TextView labelB;
    public final View checkBox;
    public final View container;
    public final int mode;

    public ToggleOptionClickListener(NoteDetailActivity noteDetailActivity, View view, TextView textView, TextView textView2, View view2, int i)
    {
        this.mode = i;
        this.activity = noteDetailActivity;
        this.checkBox = view;
        this.labelA = textView;
        this.labelB = textView2;
        this.container = view2;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.mode) {
            case 0:
                // ^= true flips the flag and yields the new value, so the button's selected state
                // matches the style after each click.
                this.checkBox.setSelected(activity.fontStyle.bold ^= true);
                this.activity.updateFontStylePreview(this.labelA, this.labelB, this.container, true);
                return;
            case 1:
                this.checkBox.setSelected(activity.fontStyle.italic ^= true);
                this.activity.updateFontStylePreview(this.labelA, this.labelB, this.container, true);
                return;
            default:
                this.checkBox.setSelected(activity.fontStyle.underline ^= true);
                this.activity.updateFontStylePreview(this.labelA, this.labelB, this.container, true);
                return;
        }
    }
}
