// Stands in for AndroidX RoundedBitmapDrawable (androidx.core), renamed: draws a swatch bitmap.
package picker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class SwatchDrawable extends BitmapDrawable {
    public SwatchDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
