// Stands in for PatternLocker's Config.createPaint (renamed into the app's package): a new
// dithered, anti-aliased Paint.
package app.draw.style;

import android.graphics.Paint;

public final class PaintFactory {
    private PaintFactory() {
    }

    public static Paint newPaint() {
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        return paint;
    }
}
