// Stand-in for the key of Glide's attribute bitmap-pool strategy, renamed into this package.
package bitmappool;

import android.graphics.Bitmap;

import java.util.Objects;

public class BitmapKey implements Poolable {
    public int width;
    public int height;
    public Bitmap.Config config;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitmapKey)) return false;
        BitmapKey other = (BitmapKey) o;
        return width == other.width && height == other.height && config == other.config;
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, config);
    }
}
