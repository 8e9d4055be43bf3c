/*
 * Adapts String and URL models to a delegate Loader. Type 0 turns a string into a Uri and passes
 * it on only when the delegate handles it; any other type wraps a URL in UrlModel and passes it on
 * unconditionally.
 */
package app.media;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class UriLoader implements Loader {
    public final int type;
    public final Loader delegate;

    public UriLoader(Loader delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }
    @Override
    public final boolean handles(Object o) {
        // Acceptance rests only on the cast: any String (type 0) or URL (other types) is accepted,
        // and another class throws ClassCastException.
        switch (this.type){
            case 0:
                String str = (String) o;
                return true;
            default:
                URL url = (URL) o;
                return true;
        }
    }
    @Override
    public final LoadData buildLoadData(Object o, int width, int height, loading.Options options) {
        switch (this.type){
            case 0:
                String str = (String) o;
                Uri uri;
                // Null or empty strings give no Uri, so null is returned below.
                if (TextUtils.isEmpty(str)) {
                    uri = null;
                } else if (str.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(str));
                } else {
                    uri = Uri.parse(str);
                    // a string without a scheme is treated as a file path
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(str));
                    }
                }
                // Returns null when the delegate declines the Uri.
                if (uri != null && this.delegate.handles(uri)) {
                    return this.delegate.buildLoadData(uri, width, height, options);
                }
                return null;
            default:
                URL url = (URL) o;
                // URLs are wrapped without asking the delegate's handles first.
                return this.delegate.buildLoadData(new UrlModel(url), width, height, options);

        }
    }
}
