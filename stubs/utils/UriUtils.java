// Stand-in for AndroidX ResourcesCompat.FontCallback, renamed into this package: nothing listens.
package utils;

import android.graphics.Typeface;

public class UriUtils {
    public void applyTypeface(Typeface typeface) {
    }
}
