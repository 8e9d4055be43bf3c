// Stand-in for Glide's GlideUrl, renamed into this package.
package app.media;

import java.net.URL;

public class UrlModel {
    public final URL url;

    public UrlModel(URL url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return String.valueOf(url);
    }
}
