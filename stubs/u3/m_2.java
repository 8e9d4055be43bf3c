// Stand-in for Glide's ResourceEncoder under an obfuscated name: h = getEncodeStrategy,
// i = encode.
package u3;

import java.io.File;

public interface m_2 {
    int h(j_2 options);

    boolean i(Object data, File file, j_2 options);
}
