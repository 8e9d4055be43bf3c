package events;

/**
 * Posted when the list switches between grid and list or between compact and spread rows.
 */
public class LayoutChangedEvent {
    public final boolean grid;
    public final boolean spread;
    public final boolean previousGrid;

    public LayoutChangedEvent(boolean grid, boolean spread, boolean previousGrid) {
        this.grid = grid;
        this.spread = spread;
        this.previousGrid = previousGrid;
    }
}
