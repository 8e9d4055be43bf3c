package app.notes.color;

import com.dalmelin.notepad.home.notedetail.NoteDetailActivity;

import listeners.PickerColorListener;

/**
 * Holds the dialog it belongs to. It is registered on the picker from ensurePickerInflated, and a
 * colour the user picks there is checked as the custom entry and applied as a palette colour is.
 */
public final class ColorPickListener implements PickerColorListener.ColorListener {
    public final NoteColorActivity owner;

    public ColorPickListener(NoteColorActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onColorSelected(int color, boolean fromUser) {
        if (fromUser && owner.settingsHelper != null) {
            owner.paletteAdapter.selectedColor = ColorPalette.COLORS[11];
            owner.paletteAdapter.notifyDataSetChanged();
            owner.settingsHelper.applyNoteColor(NoteDetailActivity.formatColorHex(color));
        }
    }
}
