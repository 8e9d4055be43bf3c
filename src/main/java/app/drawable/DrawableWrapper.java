/*
 * Base for drawable-backed resources: it rejects a null drawable at construction and, in get,
 * hands out a new drawable from the constant state when there is one.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import app.text.Initializable;
import app.text.Resource;

public abstract class DrawableWrapper implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        if (drawable == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.drawable = drawable;
    }

    @Override // app.text.Resource
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state no copy can be made, so every caller receives the same wrapped
        // instance.
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
