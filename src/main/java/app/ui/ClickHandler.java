/*
 * One click listener shared by three color adapters, with kind choosing which adapter the target
 * is cast to and index giving the tapped position. Kind 0 and any kind not listed select a color
 * in this package's ColorAdapter. Kind 1 drives a ColorPaletteAdapter, where the last entry opens
 * a custom color picker. Kind 2 drives the colorpicker ColorAdapter, where a second tap on the
 * selected color clears it. Each branch updates the adapter's selection, then calls
 * notifyDataSetChanged so every row redraws its marks. Kinds 1 and 2 then pass the new value on.
 */
package app.ui;

import android.view.View;

import promote.AdInstance;
import app.colorpicker.ColorSelectListener;
import androidx.recyclerview.widget.RecyclerView;
import app.media.StreamDecoder;
import app.notedetail.listeners.ReminderTimeListener;
import app.notes.color.ColorPaletteAdapter;
import app.notes.color.NoteColorActivity;

import com.dalmelin.notepad.easy.fast.note.pro.R;

public final class ClickHandler implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final RecyclerView.Adapter target;

    public ClickHandler(RecyclerView.Adapter target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int pos = this.index;
        RecyclerView.Adapter target = this.target;
        switch (kind) {
            case 0:
                ColorAdapter swatchAdapter = (ColorAdapter) target;
                // Selection is stored by color value, not position, so duplicate colors in the
                // array are marked together.
                swatchAdapter.selectedColor = swatchAdapter.colors[pos];
                swatchAdapter.notifyDataSetChanged();
                return;
            case 1:
                ColorPaletteAdapter colorPaletteAdapter = (ColorPaletteAdapter) target;
                String previousColor = colorPaletteAdapter.selectedColor;
                String[] colors = colorPaletteAdapter.colors;
                // With 5 colors, a tap at position 4 while colors[4] is not selected opens the
                // picker and leaves the selection unchanged. The change check below then finds no
                // change, so no color is applied.
                if (pos == colors.length - 1 && !colors[colors.length - 1].equals(previousColor)) {
                    StreamDecoder streamDecoder = colorPaletteAdapter.itemClickListener;
                    if (streamDecoder != null) {
                        int defaultIndex = NoteColorActivity.defaultIndex;
                        ((NoteColorActivity) streamDecoder.source).ensurePickerInflated();
                        ((NoteColorActivity) streamDecoder.source).pickerContainer.setVisibility(View.VISIBLE);
                        ((NoteColorActivity) streamDecoder.source).colorPicker.setInitialColorRes(R.color.sy);
                    }
                } else {
                    // A tap on the selected color clears it to "", otherwise the tapped color
                    // becomes selected. A selected last entry also lands here and is cleared.
                    colorPaletteAdapter.selectedColor = colors[pos].equals(colorPaletteAdapter.selectedColor) ? "" : colors[pos];
                }
                colorPaletteAdapter.notifyDataSetChanged();
                // previousColor must be non-null. The color is applied and the picker is hidden
                // only when the value actually changed.
                if (!previousColor.equals(colorPaletteAdapter.selectedColor)) {
                    StreamDecoder clickListener = colorPaletteAdapter.itemClickListener;
                    if (clickListener != null) {
                        String newColor = colorPaletteAdapter.selectedColor;
                        NoteColorActivity noteColorActivity = (NoteColorActivity) clickListener.source;
                        View pickerContainer = noteColorActivity.pickerContainer;
                        if (pickerContainer != null) {
                            pickerContainer.setVisibility(View.GONE);
                        }
                        ReminderTimeListener reminderTimeListener = noteColorActivity.settingsHelper;
                        if (reminderTimeListener != null) {
                            reminderTimeListener.applyNoteColor(newColor);
                        }
                    }
                }
                return;
            case 2:
                app.colorpicker.ColorAdapter pickerAdapter = (app.colorpicker.ColorAdapter) target;
                // With showSelection false every tap selects the tapped color, so a second tap
                // never clears it.
                String[] pickerColors = pickerAdapter.colors;
                // "###" marks that the selected color was tapped again and is now cleared
                pickerAdapter.selectedColor = pickerAdapter.showSelection ? pickerAdapter.selectedColor.equals(pickerColors[pos]) ? "###" : pickerColors[pos] : pickerColors[pos];
                AdInstance adInstance = pickerAdapter.callback;
                // Any open tip is dismissed on the first tap and dropped, so later taps skip
                // this.
                if (adInstance != null) {
                    adInstance.dismiss();
                    pickerAdapter.callback = null;
                }
                pickerAdapter.notifyDataSetChanged();
                ColorSelectListener colorSelectListener = pickerAdapter.listener;
                if (colorSelectListener != null) {
                    // The listener also receives "###" when the selection was cleared.
                    colorSelectListener.onColorSelected(pickerAdapter.selectedColor);
                    return;
                }
                return;
            default:
                // Reached by the kind 3 listeners that ColorAdapter binds for its second view
                // type, and it works exactly like kind 0.
                ColorAdapter otherSwatchAdapter = (ColorAdapter) target;
                otherSwatchAdapter.selectedColor = otherSwatchAdapter.colors[pos];
                otherSwatchAdapter.notifyDataSetChanged();
                return;
        }
    }
}
