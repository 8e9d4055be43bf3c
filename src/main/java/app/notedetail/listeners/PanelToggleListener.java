package app.notedetail.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import app.colorpicker.ColorAdapter;

import promote.AdInstance;

/**
 * Show / hide toggle for a pair of mutually-exclusive bottom panels (e.g. text color and background
 * color). Opening a panel closes the other one and deselects its toggle, so only one panel is open
 * at a time.
 *
 * With {@code kind} 0 the selection adapter's pending callback is disposed when the panel closes;
 * with any other kind it is disposed when the panel opens.
 */
public final class PanelToggleListener implements View.OnClickListener {

    /**
     * otherPanel and otherToggle are the partner pair that gets hidden whenever this panel opens.
     */
    public final RecyclerView otherPanel;
    public final TextView otherToggle;
    public final RecyclerView panel;
    public final TextView toggle;
    public final NoteDetailActivity activity;

    public final int kind;

    public PanelToggleListener(NoteDetailActivity activity, RecyclerView panel, TextView toggle,
                               RecyclerView otherPanel, TextView otherToggle, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.panel = panel;
        this.toggle = toggle;
        this.otherPanel = otherPanel;
        this.otherToggle = otherToggle;
    }

    @Override public final void onClick(View v) {
        switch (kind) {
            case 0:
                Intent intent = NoteDetailActivity.lastIntent;
                activity.getClass();
                // A visible panel means this tap closes it. Otherwise the tap opens it and closes
                // the partner.
                if (panel.getVisibility() == View.VISIBLE) {
                    toggle.setSelected(false);
                    panel.setVisibility(View.GONE);
                    // For kind 0 the adapter's pending callback is disposed only on close. The
                    // field is nulled so the same callback is never disposed twice.
                    ColorAdapter adapter = activity.selectionPanelAdapter;
                    if (adapter != null) {
                        AdInstance call = adapter.callback;
                        if (call != null) {
                            call.dismiss();
                            adapter.callback = null;
                        }
                    }
                } else {
                    toggle.setSelected(true);
                    panel.setVisibility(View.VISIBLE);
                    // The partner panel and its toggle are reset together, so at most one panel of
                    // the pair shows at a time.
                    otherPanel.setVisibility(View.GONE);
                    otherToggle.setSelected(false);
                }
                return;
            default:
                Intent intent2 = NoteDetailActivity.lastIntent;
                activity.getClass();
                if (panel.getVisibility() == View.VISIBLE) {
                    toggle.setSelected(false);
                    // Closing under a non-zero kind leaves the adapter callback alone.
                    panel.setVisibility(View.GONE);
                } else {
                    toggle.setSelected(true);
                    panel.setVisibility(View.VISIBLE);
                    otherPanel.setVisibility(View.GONE);
                    otherToggle.setSelected(false);
                    // For a non-zero kind the pending callback is disposed on open instead, before
                    // the user picks anything in this panel.
                    ColorAdapter adapter = activity.selectionPanelAdapter;
                    if (adapter != null) {
                        AdInstance call = adapter.callback;
                        if (call != null) {
                            call.dismiss();
                            adapter.callback = null;
                        }
                    }
                }
                return;
        }
    }
}
