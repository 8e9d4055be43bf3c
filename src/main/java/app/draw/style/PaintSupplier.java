/*
 * No-argument factory handed to the lazy holders, where the chosen constant decides what invoke
 * returns. Kinds 0, 1 and 2 each yield a new Paint from PaintFactory, and any other kind, such as
 * LIST, yields a new empty ArrayList.
 */
package app.draw.style;

import android.graphics.Paint;

import java.util.ArrayList;

public final class PaintSupplier extends lambdas.BaseLambda implements functions.NoArgFunction {
    public final int kind;
    public static final PaintSupplier NORMAL = new PaintSupplier(0);
    public static final PaintSupplier STROKE = new PaintSupplier(1);
    public static final PaintSupplier HIT = new PaintSupplier(2);

    public static final PaintSupplier LIST = new PaintSupplier(3);

    public PaintSupplier(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return createPaint();
            case 1:
                return createPaint();
            case 2:
                return createPaint();
            default:
                return new ArrayList();
        }
    }

    /**
     * Every branch calls PaintFactory.newPaint, so kind makes no difference here; only invoke
     * separates the LIST case.
     */
    public final Paint createPaint() {
        switch (kind) {
            case 0:
                return PaintFactory.newPaint();
            case 1:
                return PaintFactory.newPaint();
            default:
                return PaintFactory.newPaint();
        }
    }
}
