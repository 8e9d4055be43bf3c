/*
 * Holds one Paint from PaintSupplier.NORMAL, sets it to fill style when constructed, and keeps the
 * style it was given.
 */
package app.draw.style;

import android.graphics.Paint;

public final class FillPaintHolder implements RadioChoiceListener {

    public FillPaintHolder(DefaultStyle style) {
        this.style = style;
        paintLazy = new lazy.AdSettings(PaintSupplier.NORMAL);
        getPaint().setStyle(Paint.Style.FILL);
    }

    public final DefaultStyle style;

    public final lazy.AdSettings paintLazy;

    /**
     * 获取已初始化的 Paint
     */
    public final Paint getPaint() {
        // The supplier's value is typed Object, so this cast relies on NORMAL producing a Paint.
        return (Paint) paintLazy.getValue();
    }
}
