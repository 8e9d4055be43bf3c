// Stand-in for Glide's GifDrawable, renamed into this package: shows the first frame, no
// animation.
package app.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class GifDrawable extends Drawable {
    public final GifState state;
    public boolean recycled;
    public boolean running;

    public GifDrawable(GifFrameLoader frameLoader) {
        this.state = new GifState(frameLoader);
    }

    public void stop() {
        running = false;
    }

    /**
     * Draws only the first frame; Glide draws the current animation frame.
     */
    @Override
    public void draw(Canvas canvas) {
        if (!recycled && state.frameLoader.firstFrame != null) {
            canvas.drawBitmap(state.frameLoader.firstFrame, null, getBounds(), null);
        }
    }

    /**
     * Ignores alpha, which Glide applies to its paint.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    public static class GifState {
        public final GifFrameLoader frameLoader;

        public GifState(GifFrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }
}
