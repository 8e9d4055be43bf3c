package homeui;

import app.iab.model.StateListener;
import app.notelist.fragment.NoteListFragment;

import com.dalmelin.notepad.home.HomeActivity;

/**
 * Billing state observer of the home screen (kind 0: shows or hides the remove-ads button), of
 * the note list (kind 1: rebuilds a list that shows ads, so a purchase takes them away) and of the
 * subscription screen (kind 2: registered while it is open; the screen reads the purchases itself
 * when it opens and gets purchase results through addSubResult, so nothing more happens here).
 */
public final class DialogButtonListener implements StateListener {
    public final Object target;
    public final int kind;

    public DialogButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReady() {
        update();
    }

    @Override
    public void onChanged() {
        update();
    }

    private void update() {
        if (kind == 0) {
            ((HomeActivity) target).updateRemoveAdsVisibility();
        } else if (kind == 1) {
            NoteListFragment fragment = (NoteListFragment) target;
            if (!fragment.adItems.isEmpty() && NoteListFragment.currentFilter != null) {
                fragment.updateFilterState();
            }
        }
    }
}
