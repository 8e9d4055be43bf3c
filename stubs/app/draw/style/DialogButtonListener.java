// Stands in for PatternLocker's IHitCellView (renamed into the app's package); the holder that
// implements it declares no drawing method, so the interface has none.
package app.draw.style;

public interface DialogButtonListener extends style.CellView {
}
