// Stand-in for Glide's HttpUrlFetcher: the url and timeout of a fetch that this app never starts.
package com.bumptech.glide.load.data;

import media.UrlModel;

public class HttpUrlFetcher {
    public final UrlModel url;
    public final int timeout;

    public HttpUrlFetcher(UrlModel url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }
}
