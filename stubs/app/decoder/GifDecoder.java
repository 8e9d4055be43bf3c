// Stand-in for Glide's StandardGifDecoder, renamed into this package: the buffers it holds.
package app.decoder;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import app.common.StrategyCache;

public class GifDecoder {
    public byte[] block = new byte[0];
    public ByteBuffer data = ByteBuffer.allocate(0);
    public int[] pixels = new int[0];
    public byte[] scratch;
    public Bitmap workBitmap;
    public Bitmap frame;
    public Object headers;
    public StrategyCache cache = new StrategyCache();
}
