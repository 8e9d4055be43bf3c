// Stands in for PatternLocker's cell-view interfaces (renamed): what PatternLockerView draws a
// pattern cell with. The app's own cell holders (app.draw.style) implement it through their
// renamed interfaces; none of them declares a drawing method.
package style;

public interface CellView {
}
