/*
 * Mutable holder for four int colours and a line width, compared and hashed field by field so that
 * two styles with the same settings are equal and share a hash code.
 */
package app.draw.style;

public final class DefaultStyle {
    /** 普通颜色 */
    public int normalColor;
    /** 填充颜色 */
    public int fillColor;
    /** 命中颜色 */
    public int hitColor;
    /** 错误颜色 */
    public int errorColor;
    /** 线条宽度 */
    public float lineWidth;

    public DefaultStyle() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof DefaultStyle) {
            DefaultStyle other = (DefaultStyle) o;
            // Float.compare is used instead of == so that two NaN widths count as equal and 0f is
            // not equal to -0f, which matches the floatToIntBits values used in hashCode.
            return this.normalColor == other.normalColor
                    && this.fillColor == other.fillColor
                    && this.hitColor == other.hitColor
                    && this.errorColor == other.errorColor
                    && Float.compare(this.lineWidth, other.lineWidth) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold, e.g. normalColor 1 with every other field 0 and width 0f
        // gives 1, 31, 961, 29791, then 923521.
        int result = normalColor;
        result = 31 * result + fillColor;
        result = 31 * result + hitColor;
        result = 31 * result + errorColor;
        result = 31 * result + Float.floatToIntBits(lineWidth);
        return result;
    }

    @Override
    public String toString() {
        return "DefaultStyleDecorator(" +
                "normalColor=" + normalColor +
                ", fillColor=" + fillColor +
                ", hitColor=" + hitColor +
                ", errorColor=" + errorColor +
                ", lineWidth=" + lineWidth +
                ")";
    }
}
