// Stand-in for Glide's RequestBuilder: decodes the model on the calling thread with BitmapFactory
// (sampled down to the view's size) and delivers a Bitmap or a BitmapDrawable. Caches, transitions
// and transformations other than centre-crop are accepted and not applied.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.InputStream;

public class RequestBuilder<T> {
    private static final int MAX_SIDE = 2048;

    public final Glide glide;
    public final RequestManager requestManager;
    public final Class<T> transcodeClass;
    public final Context context;
    public Object model;
    public boolean centerCrop;
    public boolean asBitmap;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        this.asBitmap = transcodeClass == Bitmap.class;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        if (options != null && options.decodeClass == Bitmap.class) asBitmap = true;
        if (options != null && options.centerCrop) centerCrop = true;
        return this;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> transform(Object transformation) {
        if (transformation instanceof com.bumptech.glide.load.resource.bitmap.CenterCrop) centerCrop = true;
        return this;
    }

    public RequestBuilder<T> transition(Object transitionOptions) {
        return this;
    }

    public RequestBuilder<T> diskCacheStrategy(Object strategy) {
        return this;
    }

    public void into(ImageView view) {
        if (view == null) throw new IllegalArgumentException("You must pass in a non null View");
        // A view not yet laid out is decoded at once for 2048 pixels on that side, whereas Glide
        // waits until the view has been measured.
        int w = view.getWidth() > 0 ? view.getWidth() : MAX_SIDE;
        int h = view.getHeight() > 0 ? view.getHeight() : MAX_SIDE;
        Object result = decode(w, h, false);
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (result instanceof Drawable) view.setImageDrawable((Drawable) result);
        else if (result instanceof Bitmap) view.setImageBitmap((Bitmap) result);
    }

    public <Y extends Target> Y into(Y target) {
        if (target == null) throw new IllegalArgumentException("You must pass in a non null Target");
        // The target gets onLoadStarted and then its result or failure before this call returns,
        // always with a null placeholder, error drawable and transition.
        target.onLoadStarted(null);
        Object result = decode(MAX_SIDE, MAX_SIDE, asBitmap);
        if (result == null) target.onLoadFailed(null);
        else target.onResourceReady(result, null);
        return target;
    }

    // The obfuscated form of into(target, ...) that some callers use.
    public <Y extends Target> Y w(Y target, Object unused) {
        return into(target);
    }

    /**
     * Returns a Bitmap when one is asked for, otherwise a Drawable; null when nothing could be
     * decoded.
     */
    public Object decode(int reqWidth, int reqHeight, boolean wantBitmap) {
        Object m = model;
        try {
            if (m == null) return null;
            if (m instanceof Integer) {
                Drawable d = context.getDrawable((Integer) m);
                // When a Bitmap is asked for but the resource is not a BitmapDrawable, such as a
                // vector, the Drawable itself comes back, unlike Glide, which draws it into a
                // Bitmap.
                return wantBitmap && d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : d;
            }
            if (m instanceof Drawable) {
                Drawable d = (Drawable) m;
                return wantBitmap && d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : d;
            }
            Bitmap bitmap;
            if (m instanceof Bitmap) {
                bitmap = (Bitmap) m;
            } else if (m instanceof byte[]) {
                byte[] bytes = (byte[]) m;
                BitmapFactory.Options o = boundsOnly();
                BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, sampled(o, reqWidth, reqHeight));
            } else {
                Uri uri = m instanceof Uri ? (Uri) m
                        : m instanceof File ? Uri.fromFile((File) m)
                        : toUri(String.valueOf(m));
                bitmap = decodeUri(uri, reqWidth, reqHeight);
                if (bitmap == null) bitmap = videoFrame(uri);
            }
            if (bitmap == null) return null;
            return wantBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
        } catch (Exception | OutOfMemoryError e) {
            // Any error, OutOfMemoryError included, becomes a plain null with no cause kept, so
            // into(view) leaves the view's previous image in place.
            return null;
        }
    }

    private static Uri toUri(String s) {
        if (s.startsWith("/")) return Uri.fromFile(new File(s));
        Uri u = Uri.parse(s);
        return u.getScheme() == null ? Uri.fromFile(new File(s)) : u;
    }

    private static BitmapFactory.Options boundsOnly() {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        return o;
    }

    // The largest power-of-two sample that keeps the image at least the requested size.
    private static BitmapFactory.Options sampled(BitmapFactory.Options bounds, int reqWidth, int reqHeight) {
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) sample *= 2;
        BitmapFactory.Options d = new BitmapFactory.Options();
        d.inSampleSize = sample;
        return d;
    }

    private Bitmap decodeUri(Uri uri, int reqWidth, int reqHeight) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options o = boundsOnly();
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) return null;
            BitmapFactory.decodeStream(in, null, o);
        }
        BitmapFactory.Options d = sampled(o, reqWidth, reqHeight);
        try (InputStream in = resolver.openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, d);
        }
    }

    private Bitmap videoFrame(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
