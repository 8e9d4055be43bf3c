// Stand-in for Glide's ImageHeaderParserUtils under an obfuscated name: R = getType, read here from
// the stream's magic bytes.
package ta;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import x3.g_2;

public final class a_2 {
    private a_2() {
    }

    public static ImageHeaderParser.ImageType R(g_2 arrayPool, InputStream stream, List parsers) throws IOException {
        if (stream == null) return ImageHeaderParser.ImageType.UNKNOWN;
        if (stream.markSupported()) stream.mark(8);
        byte[] head = new byte[3];
        int read = stream.read(head);
        if (stream.markSupported()) stream.reset();
        return read == 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F'
                ? ImageHeaderParser.ImageType.GIF : ImageHeaderParser.ImageType.UNKNOWN;
    }
}
