/*
 * Describes one circular grid cell: its index, column and row, centre point and radius, plus a
 * mutable hit flag that starts false.
 */
package app.draw.style;

public final class GridCell {
    /** 单元格序号 */
    public final int id;

    /** 列位置 */
    public final int x;
    /** 行位置 */
    public final int y;

    /** 圆心 X 坐标 */
    public final float centerX;

    /** 圆心 Y 坐标 */
    public final float centerY;

    /** 半径 */
    public final float radius;

    /** 是否命中 */
    public boolean isHit;

    public GridCell(int id, int x, int y, float centerX, float centerY, float radius) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.isHit = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof GridCell) {
            GridCell other = (GridCell) o;
            // Every field takes part, including the mutable isHit, so a cell marked hit is unequal
            // to an otherwise identical cell that is not; the float fields use Float.compare, so
            // NaN equals NaN.
            return this.id == other.id
                    && this.x == other.x
                    && this.y == other.y
                    && Float.compare(this.centerX, other.centerX) == 0
                    && Float.compare(this.centerY, other.centerY) == 0
                    && Float.compare(this.radius, other.radius) == 0
                    && this.isHit == other.isHit;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + x;
        result = 31 * result + y;
        result = 31 * result + Float.floatToIntBits(centerX);
        result = 31 * result + Float.floatToIntBits(centerY);
        result = 31 * result + Float.floatToIntBits(radius);
        // isHit is folded in last as 1 or 0, so setting it changes the hash of the same object;
        // e.g. id 2, x 1, y 0 gives 2, 63, 1953 before the three floats are folded in.
        result = 31 * result + (isHit ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CellBean(" +
                "id=" + id +
                ", x=" + x +
                ", y=" + y +
                ", centerX=" + centerX +
                ", centerY=" + centerY +
                ", radius=" + radius +
                ", isHit=" + isHit +
                ")";
    }
}
