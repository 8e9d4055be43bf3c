/*
 * Copies the image behind a content uri into a new entry of the shared images collection, then
 * posts the outcome as a boolean to the callback on the main thread. Below Android 10 nothing is
 * written and the callback gets false.
 */
package app.flow;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import function.UnaryCallback;

import java.io.InputStream;
import java.io.OutputStream;

import jd.UriUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that saves an image into the shared Pictures collection (API 29+), then tells
 * the callback on the main thread whether it was saved.
 */
public final class ImageSaveTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Uri uri;
    public final Context context;
    public final UnaryCallback callback;

    public ImageSaveTask(Uri uri, Context context, UnaryCallback callback, Continuation<?> completion) {
        this.uri = uri;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        boolean saved = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            // The new entry takes the source's file name, and its MIME type falls back to
            // image/jpeg when the resolver reports none.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, UriUtils.getFileName(uri));
            String type = resolver.getType(uri);
            values.put(MediaStore.MediaColumns.MIME_TYPE, type == null ? "image/jpeg" : type);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri target = null;
            try {
                // insert can return null, in which case nothing is copied and the result stays
                // false.
                target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (target != null) {
                    try (InputStream in = resolver.openInputStream(uri);
                         OutputStream out = resolver.openOutputStream(target)) {
                        if (in != null && out != null) {
                            byte[] buffer = new byte[8192];
                            int read;
                            // Copies in 8 KB chunks until read returns -1; saved is set only after
                            // the whole stream has been written.
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                            saved = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure after insert removes the new entry, so a partly written image does not
                // stay in the collection.
                if (target != null) {
                    resolver.delete(target, null, null);
                }
            }
        }
        // The lambda needs an effectively final value, and saved is reassigned above, so it is
        // copied first.
        boolean result = saved;
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(result));
        return Unit.INSTANCE;
    }
}
