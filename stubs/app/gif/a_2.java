// Stand-in for Glide's ByteBufferGifDecoder under an obfuscated name: no GIF decoder here, so it
// handles nothing and decodes nothing.
package app.gif;

import app.text.e0_2;

import u3.j_2;
import u3.l_2;

public class a_2 implements l_2 {
    @Override
    public boolean b(Object source, j_2 options) {
        return false;
    }

    @Override
    public e0_2 a(Object source, int width, int height, j_2 options) {
        return null;
    }
}
