// Stand-in for Glide's Transformation interface, renamed into this package.
package load;

import java.security.MessageDigest;

import app.text.Resource;
import com.bumptech.glide.g_2;

public interface Transformation {
    Resource transform(g_2 context, Resource resource, int outWidth, int outHeight);

    void updateDigest(MessageDigest messageDigest);
}
