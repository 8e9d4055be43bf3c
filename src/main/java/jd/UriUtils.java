package jd;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import function.UnaryCallback;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers for content and file uris.
 */
public final class UriUtils {
    private UriUtils() {
    }

    /** The last part of the uri's path, such as "photo.jpg"; "" when it has none. */
    public static String getFileName(Uri uri) {
        String name = uri == null ? null : uri.getLastPathSegment();
        if (name == null) {
            return "";
        }
        int slash = name.lastIndexOf('/');
        return slash >= 0 ? name.substring(slash + 1) : name;
    }

    /**
     * Copies what from holds into to on a worker thread; callback then gets to, or null when the
     * copy failed, on the main thread.
     */
    public static void copy(Context context, Uri from, Uri to, UnaryCallback callback) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            boolean copied = false;
            try (InputStream in = app.getContentResolver().openInputStream(from);
                 OutputStream out = app.getContentResolver().openOutputStream(to)) {
                if (in != null && out != null) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    copied = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Uri result = copied ? to : null;
            new Handler(Looper.getMainLooper()).post(() -> callback.invoke(result));
        }).start();
    }
}
