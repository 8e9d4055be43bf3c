/*
 * Abstract LinearLayoutCompat base that carries a spread flag for subclasses, false by default.
 */
package ui.spread;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class SpreadLinearLayout extends LinearLayoutCompat {

    public boolean spread = false;

    /**
     * Only stores the flag; it requests no layout or redraw.
     */
    public void setSpread(boolean enabled) {
        spread = enabled;
    }

    public SpreadLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
