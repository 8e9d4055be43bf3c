// Stand-in for the stream reader of Glide's default image header parser, renamed into this package.
package imageheader;

import java.io.IOException;

public interface ResourceLoader {
    long skip(long byteCount) throws IOException;

    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;
}
