/*
 * Callback that receives the picked color string.
 */
package app.colorpicker;

public interface ColorSelectListener {
    void onColorSelected(String str);
}
