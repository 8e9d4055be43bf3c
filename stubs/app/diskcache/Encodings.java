// Stand-in for the disk LRU cache's charset constants, renamed into this package.
package app.diskcache;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    public static final Charset ASCII = StandardCharsets.US_ASCII;

    private Encodings() {
    }
}
