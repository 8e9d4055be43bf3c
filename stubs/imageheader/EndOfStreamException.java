// Stand-in for the end-of-file exception of Glide's image header reader, renamed into this package.
package imageheader;

import java.io.IOException;

public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
