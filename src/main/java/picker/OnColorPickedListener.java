package picker;

/**
 * Told which colour was picked in a DialogBuilder dialog.
 */
public interface OnColorPickedListener {
    void onColorPicked(int color);
}
