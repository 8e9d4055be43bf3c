package app.home.listener;

/**
 * One of the four note list layouts (grid or list, spread or compact rows) and the icon of its
 * switch button.
 */
public final class ViewMode {
    public final boolean isGrid;
    public final boolean isSpread;
    public final int iconRes;

    public ViewMode(boolean isGrid, boolean isSpread, int iconRes) {
        this.isGrid = isGrid;
        this.isSpread = isSpread;
        this.iconRes = iconRes;
    }
}
