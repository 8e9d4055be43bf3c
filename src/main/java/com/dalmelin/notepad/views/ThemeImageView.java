/*
 * An image view whose image drawable is tinted with the theme color every time it is set, mutated
 * first so shared drawables stay untinted; null images pass through unchanged.
 */
package com.dalmelin.notepad.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import theme.ThemeUtils;

public class ThemeImageView extends AppCompatImageView {

    /**
     * False while the superclass constructor runs, since final fields are assigned only after
     * super() returns, so an image set during inflation is not tinted then.
     */
    public final boolean tintEnabled;

    public ThemeImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tintEnabled = true;
        // Passes the already inflated drawable through the override again, now that tintEnabled is
        // true, so an image from XML is tinted too.
        setImageDrawable(getDrawable());
    }

    @Override // androidx.appcompat.widget.AppCompatImageView, android.widget.ImageView
    public void setImageDrawable(Drawable drawable) {
        if (this.tintEnabled && drawable != null) {
            drawable = drawable.mutate();
            drawable.setTint(ThemeUtils.getThemeColor(getContext()));
        }
        super.setImageDrawable(drawable);
    }
}
