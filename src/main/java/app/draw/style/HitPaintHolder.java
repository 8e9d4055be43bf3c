/*
 * Like the fill holder but fed by PaintSupplier.HIT: the Paint is fetched in the constructor and
 * set to fill style.
 */
package app.draw.style;

import android.graphics.Paint;

public final class HitPaintHolder implements DialogButtonListener {
    public HitPaintHolder(DefaultStyle style) {
        this.style = style;
        paintLazy = new lazy.AdSettings(PaintSupplier.HIT);
        ((Paint) paintLazy.getValue()).setStyle(Paint.Style.FILL);
    }

    public final DefaultStyle style;

    public final lazy.AdSettings paintLazy;
}
