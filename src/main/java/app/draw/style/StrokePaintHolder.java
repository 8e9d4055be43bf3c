/*
 * Holds a Paint from PaintSupplier.STROKE, switched to stroke style in the constructor, alongside
 * the style it was given.
 */
package app.draw.style;

import android.graphics.Paint;

public final class StrokePaintHolder implements StrokePaintSource {
    public StrokePaintHolder(DefaultStyle style) {
        this.style = style;
        paintLazy = new lazy.AdSettings(PaintSupplier.STROKE);
        ((Paint) paintLazy.getValue()).setStyle(Paint.Style.STROKE);
    }

    public final DefaultStyle style;
    public final lazy.AdSettings paintLazy;
}
