// Stands in for com.skydoves.colorpickerview.listeners.ColorPickerViewListener (skydoves
// ColorPickerView), renamed: the marker of picker listeners; ColorListener is told the colour.
package listeners;

public interface PickerColorListener {

    interface ColorListener extends PickerColorListener {
        void onColorSelected(int color, boolean fromUser);
    }
}
