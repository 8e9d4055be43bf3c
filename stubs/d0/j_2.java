// Stands in for AndroidX ResourcesCompat under its R8 name: a(res, id, theme) = getDrawable.
package d0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public final class j_2 {
    private j_2() {
    }

    public static Drawable a(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
