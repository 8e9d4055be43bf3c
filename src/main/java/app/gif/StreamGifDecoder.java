/*
 * Decodes GIF images that arrive as an InputStream. It first checks the stream's header, then
 * reads the whole stream into memory and passes it to the delegate decoder as a ByteBuffer. b lets
 * the stream through only when the option read by options.c(i_2.b) is false and ta.a_2.R returns
 * GIF for the byte array pool, the stream and the header parsers. a reads in 16 KB chunks and
 * returns whatever the delegate builds, or null if reading fails.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import app.gif.a_2;
import app.gif.i_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import u3.j_2;
import u3.l_2;

import app.text.e0_2;

import x3.g_2;

public final class StreamGifDecoder implements l_2 {
    public final l_2 delegate;
    public final List<ImageHeaderParser> decoders;
    public final g_2 byteArrayPool;

    public StreamGifDecoder(List decoders, a_2 delegate, g_2 byteArrayPool) {
        this.decoders = decoders;
        this.delegate = delegate;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean b(Object source, j_2 options) throws IOException {
        InputStream stream = (InputStream) source;
        return !((Boolean) options.c(i_2.b)) && ta.a_2.R(this.byteArrayPool, stream, this.decoders) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final e0_2 a(Object source, int width, int height, j_2 options) throws IOException {
        InputStream stream = (InputStream) source;
        ByteArrayOutputStream output = new ByteArrayOutputStream(16384);

        // Buffer the whole stream, then hand the bytes to the delegate decoder
        byte[] data;
        readData:
        {
            try {
                byte[] chunk = new byte[16384];

                int read;
                // read returns -1 only at end of stream. Each pass copies just the `read` bytes,
                // so a short last chunk adds no stale bytes from earlier passes.
                while ((read = stream.read(chunk)) != -1) {
                    output.write(chunk, 0, read);
                }

                output.flush();
            } catch (IOException e) {
                // A read error is swallowed here. data becomes null and the labeled break skips
                // toByteArray, so the method returns null instead of throwing.
                Log.isLoggable("StreamGifDecoder", Log.WARN);
                data = null;
                break readData;
            }

            data = output.toByteArray();
        }

        e0_2 result;
        if (data != null) {
            // wrap uses the array itself without copying it, so the delegate sees exactly the
            // bytes that were buffered.
            ByteBuffer buffer = ByteBuffer.wrap(data);
            result = this.delegate.a(buffer, width, height, options);
        } else {
            result = null;
        }

        return result;
    }
}
