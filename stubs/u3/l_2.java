// Stand-in for Glide's ResourceDecoder under an obfuscated name: b = handles, a = decode.
package u3;

import java.io.IOException;

import app.text.e0_2;

public interface l_2 {
    boolean b(Object source, j_2 options) throws IOException;

    e0_2 a(Object source, int width, int height, j_2 options) throws IOException;
}
