/*
 * Wraps a drawable as a cacheable resource whose size estimate, reported class, recycling and
 * pre-draw preparation depend on a type code. Type 0 treats the drawable as an ordinary one sized
 * from its intrinsic dimensions. The GIF path reads the GifFrameLoader and GifDecoder behind the
 * GifDrawable's state and sizes it from their buffers. Recycling that path stops the animation,
 * hands bitmaps and arrays back to their pools and drops the loader's frame targets. initialize
 * calls prepareToDraw on the first bitmap, reached by runtime class for type 0 and through the
 * frame loader for type 1.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.common.StrategyCache;
import app.decoder.GifDecoder;
import app.gif.FrameTarget;
import app.gif.GifDrawable;
import app.gif.GifFrameLoader;
import app.pool.BitmapCallback;
import app.pool.ByteArrayPool;

import com.bumptech.glide.RequestManager;

public final class DrawableResource extends DrawableWrapper {
    /**
     * getSize, getResourceClass and recycle treat any value other than 0 as a GIF, while
     * initialize casts to GifDrawable only for 1.
     */
    public final int type;

    public DrawableResource(Drawable drawable, int type) {
        super(drawable);
        this.type = type;
    }

    @Override // app.text.Resource
    public final int getSize() {
        int type = this.type;
        Drawable drawable = this.drawable;
        switch (type) {
            case 0:
                // Pixel count, estimated at 4 bytes each: a 100x50 drawable gives 5000 * 4 =
                // 20000. Drawables without an intrinsic size report -1, so the product can be 0 or
                // negative; Math.max keeps the result at least 1.
                int intrinsicWidth = drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight();
                return Math.max(1, intrinsicWidth * 4);
            default:
                GifFrameLoader gifFrameLoader = ((GifDrawable) drawable).state.frameLoader;
                GifDecoder gifDecoder = (GifDecoder) gifFrameLoader.gifDecoder;
                // The GIF estimate adds the encoded data, the block array, 4 bytes per decoded
                // pixel and the loader overhead, e.g. 256 + 1000 + 100 * 4 + 50 = 1706. It reads
                // data.limit(), and recycle nulls data, so this must not run after recycle.
                int limit = gifDecoder.block.length + gifDecoder.data.limit();
                int[] pixels = gifDecoder.pixels;
                return (pixels.length * 4) + limit + gifFrameLoader.overhead;
        }
    }

    @Override // app.text.Resource
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                // The runtime class of the wrapped drawable, not the declared Drawable type.
                return this.drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override // app.text.Resource
    public final void recycle() {
        switch (this.type) {
            case 0:
                return;
            default:
                // Stopping and flagging the drawable as recycled comes first, then the loader's
                // callbacks are cleared before its bitmaps and targets are released.
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.recycled = true;
                GifFrameLoader gifFrameLoader = gifDrawable.state.frameLoader;
                gifFrameLoader.callbacks.clear();
                Bitmap bitmap = gifFrameLoader.firstFrame;
                if (bitmap != null) {
                    // The first frame goes back to the loader's bitmap pool and the field is
                    // nulled so it cannot be released twice.
                    gifFrameLoader.bitmapPool.release(bitmap);
                    gifFrameLoader.firstFrame = null;
                }
                gifFrameLoader.loadPending = false;
                FrameTarget currentTarget = gifFrameLoader.current;
                RequestManager requestManager = gifFrameLoader.requestManager;
                // Each of the three frame targets is cleared through the request manager and then
                // nulled, so a repeated recycle skips the ones already gone.
                if (currentTarget != null) {
                    requestManager.clear(currentTarget);
                    gifFrameLoader.current = null;
                }
                FrameTarget nextTarget = gifFrameLoader.next;
                if (nextTarget != null) {
                    requestManager.clear(nextTarget);
                    gifFrameLoader.next = null;
                }
                FrameTarget pendingTarget = gifFrameLoader.pending;
                if (pendingTarget != null) {
                    requestManager.clear(pendingTarget);
                    gifFrameLoader.pending = null;
                }
                GifDecoder gifDecoder = (GifDecoder) gifFrameLoader.gifDecoder;
                gifDecoder.workBitmap = null;
                byte[] block = gifDecoder.block;
                StrategyCache strategyCache = gifDecoder.cache;
                // Decoder arrays are returned only when both the array and the cache's pool exist;
                // without a pool they are left for the garbage collector.
                if (block != null) {
                    ByteArrayPool byteArrayPool = (ByteArrayPool) strategyCache.byteArrayPool;
                    if (byteArrayPool != null) {
                        byteArrayPool.put(block);
                    }
                }
                int[] pixels = gifDecoder.pixels;
                if (pixels != null) {
                    ByteArrayPool byteArrayPool = (ByteArrayPool) strategyCache.byteArrayPool;
                    if (byteArrayPool != null) {
                        byteArrayPool.put(pixels);
                    }
                }
                // The decoded frame bitmap goes back through the cache's bitmap callback instead
                // of the byte-array pool.
                Bitmap frameBitmap = gifDecoder.frame;
                if (frameBitmap != null) {
                    ((BitmapCallback) strategyCache.bitmapCallback).release(frameBitmap);
                }
                gifDecoder.frame = null;
                gifDecoder.data = null;
                gifDecoder.headers = null;
                byte[] scratch = gifDecoder.scratch;
                if (scratch != null) {
                    ByteArrayPool byteArrayPool = (ByteArrayPool) strategyCache.byteArrayPool;
                    if (byteArrayPool != null) {
                        byteArrayPool.put(scratch);
                    }
                }
                // Marks the loader as recycled once all of its buffers and targets have been
                // handed back.
                gifFrameLoader.recycled = true;
                return;
        }
    }

    @Override // app.text.Initializable
    public final void initialize() {
        int type = this.type;
        Drawable drawable = this.drawable;
        switch (type) {
            case 1:
                ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                Bitmap bitmap;
                // Only BitmapDrawable and GifDrawable have a bitmap to prepare; any other drawable
                // class is left untouched.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else {
                    if (!(drawable instanceof GifDrawable)) {
                        return;
                    }
                    bitmap = ((GifDrawable) drawable).state.frameLoader.firstFrame;
                }
                bitmap.prepareToDraw();
                return;
        }
    }
}
