// Stands in for com.skydoves.colorpickerview.ActionMode (skydoves ColorPickerView), renamed.
package picker;

public enum PickerActionMode {
    ALWAYS,
    LAST
}
