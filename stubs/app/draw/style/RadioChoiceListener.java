// Stands in for PatternLocker's INormalCellView (renamed into the app's package); the holder that
// implements it declares no drawing method, so the interface has none.
package app.draw.style;

public interface RadioChoiceListener extends style.CellView {
}
